/*
 * Draws the vector icon named "Filled.TextFields" through v0_2.b, with the text "Send text" as the
 * second argument. The vector is kept in the static field z.e_2.a and is built only when that
 * field reads null. It is stored there so later calls skip the path calls.
 * ComposableSingletons.sendTextIcon wraps the single INSTANCE.
 */
package app.chat.ui;

import c0.v0_2;

import kotlin.Unit;

import v0.l0_2;
import v0.s_2;

import va.p_2;

import z0.n_2;

public final class SendTextIconLambda extends wa.l_2 implements p_2 {
    public static final SendTextIconLambda INSTANCE = new SendTextIconLambda();

    public SendTextIconLambda() {
        super(2);
    }

    @Override
    public final Object W(Object composerArg, Object changedArg) {
        e0.i_2 composer = (e0.i_2) composerArg;
        // The flags are masked with 11 and compared with 2. For flags 2 with composer.x() true,
        // only composer.e() runs. Flags 0 give 0 and always draw.
        if ((((Number) changedArg).intValue() & 11) != 2 || !composer.x()) {
            // The icon vector is built once and cached.
            z0.c_2 imageVector = z.e_2.a;
            if (imageVector == null) {
                z0.c_2.a_2 builder = new z0.c_2.a_2("Filled.TextFields", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                int defaultFillType = n_2.a;
                l0_2 solidColor = new l0_2(s_2.b);
                z0.d_2 pathBuilder = new z0.d_2();
                pathBuilder.g(2.5f, 4.0f);
                pathBuilder.i(3.0f);
                pathBuilder.e(5.0f);
                pathBuilder.i(12.0f);
                pathBuilder.e(3.0f);
                pathBuilder.h(7.0f);
                pathBuilder.e(5.0f);
                pathBuilder.h(4.0f);
                pathBuilder.d(2.5f);
                pathBuilder.b();
                // After the b() call, a second group of path calls starts. Both groups add to the
                // same pathBuilder.a list.
                pathBuilder.g(21.5f, 9.0f);
                pathBuilder.e(-9.0f);
                pathBuilder.i(3.0f);
                pathBuilder.e(3.0f);
                pathBuilder.i(7.0f);
                pathBuilder.e(3.0f);
                pathBuilder.i(-7.0f);
                pathBuilder.e(3.0f);
                pathBuilder.h(9.0f);
                pathBuilder.b();
                // The path list is added to builder before builder.d() produces the vector that is
                // stored below.
                z0.c_2.a_2.c(builder, pathBuilder.a, 0, solidColor);
                imageVector = builder.d();
                z.e_2.a = imageVector;
            }
            v0_2.b(imageVector, "Send text", null, 0L, composer, 48, 12);
        } else {
            composer.e();
        }
        return Unit.INSTANCE;
    }
}
