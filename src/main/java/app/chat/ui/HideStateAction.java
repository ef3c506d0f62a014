/*
 * No-argument action that sets the shared Boolean state to false on every A() call and does
 * nothing else.
 */
package app.chat.ui;

import e0.m1_2;

import kotlin.Unit;

public final class HideStateAction extends wa.l_2 implements va.a_2 {
    public final m1_2<Boolean> $visibleState$delegate;

    public HideStateAction(m1_2<Boolean> visibleState) {
        super(0);
        this.$visibleState$delegate = visibleState;
    }

    @Override
    public final Object A() {
        // The value is set to false even when it is already false, so repeated calls leave it
        // false.
        this.$visibleState$delegate.setValue(false);
        return Unit.INSTANCE;
    }
}
