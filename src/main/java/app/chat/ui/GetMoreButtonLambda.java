/*
 * Fills a button's row scope with the string get_more. It passes w_2.k0(14) as the fourth argument
 * of o2_2.c and 3072 as the first int flag, where GetMoreTokensButtonLambda passes 0L and 0.
 */
package app.chat.ui;

import c0.o2_2;

import com.melvalin.velrero.R;

import kotlin.Unit;

import s.c1_2;

import va.q_2;

import z9.w_2;

public final class GetMoreButtonLambda extends wa.l_2 implements q_2 {
    public static final GetMoreButtonLambda INSTANCE = new GetMoreButtonLambda();

    public GetMoreButtonLambda() {
        super(3);
    }

    @Override
    public final Object T(Object receiver, Object composerArg, Object changedArg) {
        c1_2 rowScope = (c1_2) receiver;
        e0.i_2 composer = (e0.i_2) composerArg;
        // This three-argument form masks the flags with 81 and compares the result with 16. For
        // flags 16 the result is 16, so drawing is replaced by composer.e() only when composer.x()
        // is also true.
        if ((((Number) changedArg).intValue() & 81) != 16 || !composer.x()) {
            wa.k_2.f(rowScope, "$this$Button");
            o2_2.c(w_2.M0(R.string.get_more, composer), null, 0L, w_2.k0(14), null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 3072, 0, 65526);
        } else {
            composer.e();
        }
        return Unit.INSTANCE;
    }
}
