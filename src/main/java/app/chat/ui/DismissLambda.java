/*
 * No-argument callback that answers no: A() passes Boolean.FALSE to the stored one-argument
 * callback, mirroring ConfirmLambda.
 */
package app.chat.ui;

import kotlin.Unit;

public final class DismissLambda extends wa.l_2 implements va.a_2 {
    public final va.l_2<Boolean, Unit> $onResult;

    public DismissLambda(va.l_2<? super Boolean, Unit> onResult) {
        super(0);
        this.$onResult = (va.l_2<Boolean, Unit>) onResult;
    }

    @Override
    public final Object A() {
        this.$onResult.b0(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
