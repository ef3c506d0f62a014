/*
 * Draws the vector icon named "Filled.Image" through v0_2.b, with the text "Request Image" as the
 * second argument. The vector is kept in the static field z.c_2.a. It is built from the path calls
 * only when that field reads null and is stored there afterward, so later calls reuse it.
 * ComposableSingletons.requestImageIcon wraps the single INSTANCE.
 */
package app.chat.ui;

import c0.v0_2;

import kotlin.Unit;

import v0.l0_2;
import v0.s_2;

import va.p_2;

import z0.n_2;

public final class RequestImageIconLambda extends wa.l_2 implements p_2 {
    public static final RequestImageIconLambda INSTANCE = new RequestImageIconLambda();

    public RequestImageIconLambda() {
        super(2);
    }

    @Override
    public final Object W(Object composerArg, Object changedArg) {
        e0.i_2 composer = (e0.i_2) composerArg;
        // For flags 2, 2 & 11 is 2, so only composer.e() runs when composer.x() is also true.
        // Flags 0 give 0 and always draw.
        if ((((Number) changedArg).intValue() & 11) != 2 || !composer.x()) {
            // The icon vector is built once and cached.
            z0.c_2 imageVector = z.c_2.a;
            if (imageVector == null) {
                z0.c_2.a_2 builder = new z0.c_2.a_2("Filled.Image", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                int defaultFillType = n_2.a;
                l0_2 solidColor = new l0_2(s_2.b);
                z0.d_2 pathBuilder = new z0.d_2();
                pathBuilder.g(21.0f, 19.0f);
                pathBuilder.h(5.0f);
                pathBuilder.c(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                pathBuilder.d(5.0f);
                pathBuilder.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                pathBuilder.i(14.0f);
                pathBuilder.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                pathBuilder.e(14.0f);
                pathBuilder.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                pathBuilder.b();
                // After the b() call, a second group of path calls begins. Both groups go into the
                // one pathBuilder.a list.
                pathBuilder.g(8.5f, 13.5f);
                pathBuilder.f(2.5f, 3.01f);
                pathBuilder.a(new z0.f_2.e_2(14.5f, 12.0f));
                pathBuilder.f(4.5f, 6.0f);
                pathBuilder.d(5.0f);
                pathBuilder.f(3.5f, -4.5f);
                pathBuilder.b();
                // The path is added to builder before builder.d() is called, and the result is
                // stored in z.c_2.a after that.
                z0.c_2.a_2.c(builder, pathBuilder.a, 0, solidColor);
                imageVector = builder.d();
                z.c_2.a = imageVector;
            }
            v0_2.b(imageVector, "Request Image", null, 0L, composer, 48, 12);
        } else {
            composer.e();
        }
        return Unit.INSTANCE;
    }
}
