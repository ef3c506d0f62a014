/*
 * Runs the given callback and then sets the shared Boolean state to false, in that order. The
 * callback therefore still sees the earlier state value.
 */
package app.chat.ui;

import e0.m1_2;

import kotlin.Unit;

public final class DismissAndHideAction extends wa.l_2 implements va.a_2 {
    public final va.a_2<Unit> $callback;
    public final m1_2<Boolean> $visibleState$delegate;

    public DismissAndHideAction(m1_2 visibleState, va.a_2 callback) {
        super(0);
        this.$callback = callback;
        this.$visibleState$delegate = visibleState;
    }

    @Override
    public final Object A() {
        this.$callback.A();
        this.$visibleState$delegate.setValue(false);
        return Unit.INSTANCE;
    }
}
