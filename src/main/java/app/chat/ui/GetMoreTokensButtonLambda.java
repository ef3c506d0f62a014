/*
 * Fills a button's row scope with the string get_more_tokens. It passes the same defaults as
 * YesButtonLambda, so unlike GetMoreButtonLambda no text size is given.
 */
package app.chat.ui;

import c0.o2_2;

import com.melvalin.velrero.R;

import kotlin.Unit;

import s.c1_2;

import va.q_2;

import z9.w_2;

public final class GetMoreTokensButtonLambda extends wa.l_2 implements q_2 {
    public static final GetMoreTokensButtonLambda INSTANCE = new GetMoreTokensButtonLambda();

    public GetMoreTokensButtonLambda() {
        super(3);
    }

    @Override
    public final Object T(Object receiver, Object composerArg, Object changedArg) {
        c1_2 rowScope = (c1_2) receiver;
        e0.i_2 composer = (e0.i_2) composerArg;
        // The flags are masked with 81 and compared with 16. For flags 0 the result is 0, so the
        // text is always drawn. For flags 16 it is left out when composer.x() is true.
        if ((((Number) changedArg).intValue() & 81) != 16 || !composer.x()) {
            wa.k_2.f(rowScope, "$this$Button");
            o2_2.c(w_2.M0(R.string.get_more_tokens, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65534);
        } else {
            composer.e();
        }
        return Unit.INSTANCE;
    }
}
