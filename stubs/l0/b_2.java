// Stands for androidx.compose.runtime.internal.ComposableLambdaKt: c = composableLambdaInstance, b = composableLambda.
package l0;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class b_2 {
    public static a_2 c(int key, Object block, boolean tracked) {
        return new a_2(ComposableLambdaKt.composableLambdaInstance(key, tracked, content(block)));
    }

    public static a_2 b(Composer composer, int key, Object block) {
        // Always tracked: unlike composableLambda, there is no tracked argument.
        return new a_2(ComposableLambdaKt.composableLambda(composer, key, true, content(block)));
    }

    // The Java lambda gets an e0.i_2 around the real composer and its receiver in the stub type it casts to.
    private static Object content(Object block) {
        if (block instanceof va.r_2) {
            va.r_2 content = (va.r_2) block;
            return (Function4) (receiver, index, composer, changed) -> content.u0(scope(receiver), index, new e0.i_2((Composer) composer), changed);
        }
        if (block instanceof va.q_2) {
            va.q_2 content = (va.q_2) block;
            return (Function3) (receiver, composer, changed) -> content.T(scope(receiver), new e0.i_2((Composer) composer), changed);
        }
        // A block of any other type throws ClassCastException here, where composableLambda takes
        // any lambda.
        va.p_2 content = (va.p_2) block;
        return (Function2) (composer, changed) -> content.W(new e0.i_2((Composer) composer), changed);
    }

    private static Object scope(Object receiver) {
        if (receiver instanceof RowScope) {
            return new s.c1_2((RowScope) receiver);
        }
        if (receiver instanceof LazyItemScope) {
            return new t.f_2((LazyItemScope) receiver);
        }
        return receiver;
    }
}
