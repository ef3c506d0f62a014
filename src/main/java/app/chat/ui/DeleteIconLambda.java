/*
 * Draws the vector icon named "Outlined.Delete" through v0_2.b, with the text "Clear" as the
 * second argument. The vector is kept in the static field a0.a_2.a. It is built only when that
 * field reads null and is then stored there, so later calls skip the path calls and reuse it.
 * ComposableSingletons.deleteIcon wraps the single INSTANCE.
 */
package app.chat.ui;

import c0.v0_2;

import kotlin.Unit;

import v0.l0_2;
import v0.s_2;

import va.p_2;

import z0.n_2;

public final class DeleteIconLambda extends wa.l_2 implements p_2 {
    public static final DeleteIconLambda INSTANCE = new DeleteIconLambda();

    public DeleteIconLambda() {
        super(2);
    }

    @Override
    public final Object W(Object composerArg, Object changedArg) {
        e0.i_2 composer = (e0.i_2) composerArg;
        // The flags are masked with 11 and compared with 2. For flags 2 the result is 2, so only
        // composer.e() runs when composer.x() is also true. Flags 0 give 0 and always draw.
        if ((((Number) changedArg).intValue() & 11) != 2 || !composer.x()) {
            // The icon vector is built once and cached.
            z0.c_2 imageVector = a0.a_2.a;
            if (imageVector == null) {
                z0.c_2.a_2 builder = new z0.c_2.a_2("Outlined.Delete", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                int defaultFillType = n_2.a;
                l0_2 solidColor = new l0_2(s_2.b);
                z0.d_2 pathBuilder = new z0.d_2();
                pathBuilder.g(16.0f, 9.0f);
                pathBuilder.i(10.0f);
                pathBuilder.d(8.0f);
                pathBuilder.h(9.0f);
                pathBuilder.e(8.0f);
                pathBuilder.a(new z0.f_2.n_2(-1.5f, -6.0f));
                pathBuilder.e(-5.0f);
                pathBuilder.f(-1.0f, 1.0f);
                pathBuilder.d(5.0f);
                pathBuilder.i(2.0f);
                pathBuilder.e(14.0f);
                pathBuilder.h(4.0f);
                pathBuilder.e(-3.5f);
                pathBuilder.f(-1.0f, -1.0f);
                pathBuilder.b();
                // A second group of path calls starts after the b() call. Both groups add to the
                // same pathBuilder.a list that is handed to the builder below.
                pathBuilder.g(18.0f, 7.0f);
                pathBuilder.d(6.0f);
                pathBuilder.i(12.0f);
                pathBuilder.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                pathBuilder.e(8.0f);
                pathBuilder.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                pathBuilder.h(7.0f);
                pathBuilder.b();
                // The path list and solidColor reach builder before builder.d() is called, so the
                // vector that gets stored is taken after the path was added.
                z0.c_2.a_2.c(builder, pathBuilder.a, 0, solidColor);
                imageVector = builder.d();
                a0.a_2.a = imageVector;
            }
            // Passes null where ArrowDownwardIconLambda passes a sized modifier, and passes 48 and
            // 12 as the trailing ints.
            v0_2.b(imageVector, "Clear", null, 0L, composer, 48, 12);
        } else {
            composer.e();
        }
        return Unit.INSTANCE;
    }
}
