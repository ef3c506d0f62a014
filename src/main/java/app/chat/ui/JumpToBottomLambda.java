/*
 * Shows the string resource jump_to_bottom through o2_2.c as a composable body, shared through
 * ComposableSingletons.jumpToBottom.
 */
package app.chat.ui;

import c0.o2_2;

import com.melvalin.velrero.R;

import kotlin.Unit;

import va.p_2;

import z9.w_2;

public final class JumpToBottomLambda extends wa.l_2 implements p_2 {
    public static final JumpToBottomLambda INSTANCE = new JumpToBottomLambda();

    public JumpToBottomLambda() {
        super(2);
    }

    @Override
    public final Object W(Object composerArg, Object changedArg) {
        e0.i_2 composer = (e0.i_2) composerArg;
        // Text is drawn unless the flags masked with 11 equal 2 and composer.x() is true. For
        // example, flags 0 give 0, so it always draws.
        if ((((Number) changedArg).intValue() & 11) != 2 || !composer.x()) {
            o2_2.c(w_2.M0(R.string.jump_to_bottom, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65534);
        } else {
            composer.e();
        }
        return Unit.INSTANCE;
    }
}
