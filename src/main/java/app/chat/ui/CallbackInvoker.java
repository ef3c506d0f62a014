/*
 * Wraps a no-argument callback: each A() call runs it once and returns Unit, dropping the
 * callback's own result.
 */
package app.chat.ui;

import kotlin.Unit;

public final class CallbackInvoker extends wa.l_2 implements va.a_2 {
    public final va.a_2<Unit> $callback;

    public CallbackInvoker(va.a_2<Unit> callback) {
        super(0);
        this.$callback = callback;
    }

    @Override
    public final Object A() {
        this.$callback.A();
        return Unit.INSTANCE;
    }
}
