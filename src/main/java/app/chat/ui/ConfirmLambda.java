/*
 * No-argument callback that answers yes: A() passes Boolean.TRUE to the stored one-argument
 * callback. DismissLambda passes FALSE instead.
 */
package app.chat.ui;

import kotlin.Unit;

public final class ConfirmLambda extends wa.l_2 implements va.a_2 {
    public final va.l_2<Boolean, Unit> $onResult;

    public ConfirmLambda(va.l_2<? super Boolean, Unit> onResult) {
        super(0);
        this.$onResult = (va.l_2<Boolean, Unit>) onResult;
    }

    @Override
    public final Object A() {
        this.$onResult.b0(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
