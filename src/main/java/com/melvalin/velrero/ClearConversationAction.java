/*
 * Clears the chat on request. A logs a clear_conversation analytics event, empties the view
 * model's entries list and then calls publishEntries.
 */
package com.melvalin.velrero;

import analytics.FirebaseAnalyticsProvider;

import kotlin.Unit;

import viewmodel.MainActivityViewModel;

import wa.l_2;

public final class ClearConversationAction extends l_2 implements va.a_2 {
    public final MainActivity activity;

    @Override
    public final Object A() {
        FirebaseAnalyticsProvider.getInstance().logEvent("clear_conversation", null);
        MainActivityViewModel value = (MainActivityViewModel) activity.chatViewModel.getValue();
        value.entries.clear();
        // Runs after clear(), so publishEntries sees an entries list that is already empty.
        value.publishEntries();
        return Unit.INSTANCE;
    }

    public ClearConversationAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }
}
