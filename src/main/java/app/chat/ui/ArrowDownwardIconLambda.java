/*
 * Draws the vector icon named "Filled.ArrowDownward" through v0_2.b each time this two-argument
 * callback gets a composer and an int of flags. The vector is kept in the static field z.a_2.a. It
 * is built from one path only when that field reads null, and later calls read it back.
 * ComposableSingletons.arrowDownwardIcon wraps the single INSTANCE.
 */
package app.chat.ui;

import c0.v0_2;

import kotlin.Unit;

import s.g1_2;

import v0.l0_2;
import v0.s_2;

import va.p_2;

import z0.n_2;

public final class ArrowDownwardIconLambda extends wa.l_2 implements p_2 {
    public static final ArrowDownwardIconLambda INSTANCE = new ArrowDownwardIconLambda();

    public ArrowDownwardIconLambda() {
        super(2);
    }

    @Override
    public final Object W(Object composerArg, Object changedArg) {
        e0.i_2 composer = (e0.i_2) composerArg;
        // The flags are masked with 11 and compared with 2. For flags 2, 2 & 11 is 2, so
        // composer.e() replaces drawing only if composer.x() is also true. Flags 0 give 0 and
        // always draw.
        if ((((Number) changedArg).intValue() & 11) != 2 || !composer.x()) {
            // The icon vector is built once and cached.
            z0.c_2 imageVector = z.a_2.a;
            if (imageVector == null) {
                z0.c_2.a_2 builder = new z0.c_2.a_2("Filled.ArrowDownward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                int defaultFillType = n_2.a;
                l0_2 solidColor = new l0_2(s_2.b);
                z0.d_2 pathBuilder = new z0.d_2();
                pathBuilder.g(20.0f, 12.0f);
                pathBuilder.f(-1.41f, -1.41f);
                pathBuilder.a(new z0.f_2.e_2(13.0f, 16.17f));
                pathBuilder.h(4.0f);
                pathBuilder.e(-2.0f);
                pathBuilder.i(12.17f);
                pathBuilder.f(-5.58f, -5.59f);
                pathBuilder.a(new z0.f_2.e_2(4.0f, 12.0f));
                pathBuilder.f(8.0f, 8.0f);
                pathBuilder.f(8.0f, -8.0f);
                pathBuilder.b();
                z0.c_2.a_2.c(builder, pathBuilder.a, 0, solidColor);
                imageVector = builder.d();
                z.a_2.a = imageVector;
            }
            // Unlike the other icons here, this passes null as the second argument and a modifier
            // from g1_2.d with 18.
            v0_2.b(imageVector, null, g1_2.d(q0.f_2.a_2.v, 18), 0L, composer, 432, 8);
        } else {
            composer.e();
        }
        return Unit.INSTANCE;
    }
}
