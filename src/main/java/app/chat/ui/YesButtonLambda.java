/*
 * Fills a text button's row scope with the string resource yes, shared through
 * ComposableSingletons.yesButton.
 */
package app.chat.ui;

import c0.o2_2;

import com.melvalin.velrero.R;

import kotlin.Unit;

import s.c1_2;

import va.q_2;

import z9.w_2;

public final class YesButtonLambda extends wa.l_2 implements q_2 {
    public static final YesButtonLambda INSTANCE = new YesButtonLambda();

    public YesButtonLambda() {
        super(3);
    }

    @Override
    public final Object T(Object receiver, Object composerArg, Object changedArg) {
        c1_2 rowScope = (c1_2) receiver;
        e0.i_2 composer = (e0.i_2) composerArg;
        // The flags are masked with 81 and compared with 16. For flags 16 the result is 16, so
        // only composer.e() runs when composer.x() is true. For flags 0 the text is always drawn.
        if ((((Number) changedArg).intValue() & 81) != 16 || !composer.x()) {
            wa.k_2.f(rowScope, "$this$TextButton");
            o2_2.c(w_2.M0(R.string.yes, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65534);
        } else {
            composer.e();
        }
        return Unit.INSTANCE;
    }
}
