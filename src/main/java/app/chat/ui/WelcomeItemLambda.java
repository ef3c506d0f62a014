/*
 * Draws the welcome block of a lazy list. A layout node is built from spacedArrangement (16) and
 * the modifier padding (30), and it holds a title and a description. A spacer of 8 comes after it.
 * The node is created through a fixed order of composer calls, and new content belongs between
 * f(2058660585) and the closing calls.
 */
package app.chat.ui;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import c0.o2_2;
import c0.s2_2;
import c0.t2_2;

import com.melvalin.velrero.R;

import e0.l2_2;
import e0.x2_2;

import i1.c0_2;
import i1.s_2;

import k1.z_2$a;

import kotlin.Unit;

import q1.z_2;

import s.g1_2;

import va.q_2;

import z9.w_2;

public final class WelcomeItemLambda extends wa.l_2 implements q_2 {
    public static final WelcomeItemLambda INSTANCE = new WelcomeItemLambda();

    public WelcomeItemLambda() {
        super(3);
    }

    @Override
    public final Object T(Object receiver, Object composerArg, Object changedArg) {
        t.f_2 lazyItemScope = (t.f_2) receiver;
        e0.i_2 composer = (e0.i_2) composerArg;
        // The flags are masked with 81 and compared with 16. For flags 16 with composer.x() true,
        // only composer.e() runs. Flags 0 always draw.
        if ((((Number) changedArg).intValue() & 81) != 16 || !composer.x()) {
            wa.k_2.f(lazyItemScope, "$this$item");
            s.b_2$i arrangement = s.b_2.a;
            s.b_2.h_2 spacedArrangement = new s.b_2.h_2(16, s.c_2.w);
            q0.f_2.a_2 companion = q0.f_2.a_2.v;
            q0.f_2 padding = z6.i_2.F(companion, 30);
            // This is the first of three composer.f calls. The three composer.B() calls at the end
            // match them.
            composer.f(-483455358);
            c0_2 measurePolicy = s.h_2.a(spacedArrangement, q0.a_2.a_3.i, composer);
            composer.f(-1323940314);
            // Density, layout direction and view configuration are read here, before the node
            // starts, so they can be passed on by the K calls below.
            c2.c_2 density = (c2.c_2) composer.I(CompositionLocalsKt.getLocalDensity());
            c2.l_2 layoutDirection = (c2.l_2) composer.I(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) composer.I(CompositionLocalsKt.getLocalViewConfiguration());
            z_2$a constructor = k1.g_2.a_2.b_4;
            l0.a_2 materializer = s_2.a(padding);
            // If composer.F() is not an e0.d_2, z6.i_2.A() is called. If it returns, throw null
            // raises a NullPointerException, so no node is created.
            if (!(composer.F() instanceof e0.d_2)) {
                z6.i_2.A();
                throw null;
            }
            composer.w();
            // composer.o() chooses between p(constructor), which receives the node constructor,
            // and q(). Either way, E() and the four K calls follow.
            if (composer.o()) {
                composer.p(constructor);
            } else {
                composer.q();
            }
            composer.E();
            // Each K call pairs one value computed above with a k1.g_2.a_2 key. All four must run
            // between E() and i().
            z6.i_2.K(composer, measurePolicy, k1.g_2.a_2.e_3);
            z6.i_2.K(composer, density, k1.g_2.a_2.d_4);
            z6.i_2.K(composer, layoutDirection, k1.g_2.a_2.f);
            z6.i_2.K(composer, viewConfiguration, k1.g_2.a_2.g);
            composer.i();
            materializer.T(new l2_2<>(composer), composer, 0);
            composer.f(2058660585);
            String title = w_2.M0(R.string.welcome_to_velrero, composer);
            x2_2 typographyLocal = t2_2.a_5;
            z_2 titleStyle = ((s2_2) composer.I(typographyLocal)).b;
            v1.z_2 titleWeight = v1.z_2.D;
            // The title uses size w_2.k0(40), titleWeight and style b of the typography local. It
            // passes 199680 and 32726 where the plain texts in this package pass 0 and 65534.
            o2_2.c(title, null, 0L, w_2.k0(40), null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, null, titleStyle, composer, 199680, 0, 32726);
            // The description reads the typography local again and uses its j style, with 32766 as
            // the last int.
            o2_2.c(w_2.M0(R.string.app_description, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, ((s2_2) composer.I(typographyLocal)).j, composer, 0, 0, 32766);
            composer.B();
            composer.D();
            composer.B();
            composer.B();
            // This call comes after the closing B, D, B, B calls, so the spacer lies outside the
            // group opened above.
            w_2.i(g1_2.d(g1_2.c(companion), 8), composer, 6);
        } else {
            composer.e();
        }
        return Unit.INSTANCE;
    }
}
