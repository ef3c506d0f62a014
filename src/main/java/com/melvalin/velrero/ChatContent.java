/*
 * Builds the conversation part of the UI. When W is not skipped, it calls conversationScreen with
 * the activity's chat view model and a new ClearConversationAction bound to the same activity.
 */
package com.melvalin.velrero;

import e0.i_2;

import app.chat.ui.ConversationScreensKt;

import kotlin.Unit;

import va.p_2;

import viewmodel.MainActivityViewModel;

import wa.l_2;

public final class ChatContent extends l_2 implements p_2 {
    public final MainActivity activity;

    @Override
    public final Object W(Object composerObj, Object changedObj) {
        i_2 composer = (i_2) composerObj;
        // Skips when the composer reports nothing changed.
        if ((((Number) changedObj).intValue() & 0xb) == 2 && composer.x()) {
            composer.e();
        } else {
            // getValue on the ViewModelLazy creates the view model on first use and returns that
            // same instance afterwards.
            ConversationScreensKt.conversationScreen((MainActivityViewModel) activity.chatViewModel.getValue(), new ClearConversationAction(activity), composer, 8);
        }
        return Unit.INSTANCE;
    }

    public ChatContent(MainActivity activity) {
        super(2);
        this.activity = activity;
    }
}
