// Stands for androidx.compose.runtime.internal.ComposableLambda: invoke as content (with a receiver, an index), T with a receiver.
package l0;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class a_2 implements Function2, Function3, Function4 {
    public final Object lambda;

    public a_2(Object lambda) {
        this.lambda = lambda;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return ((Function2) lambda).invoke(composer, changed);
    }

    @Override
    public Object invoke(Object receiver, Object composer, Object changed) {
        return ((Function3) lambda).invoke(receiver, composer, changed);
    }

    @Override
    public Object invoke(Object receiver, Object index, Object composer, Object changed) {
        return ((Function4) lambda).invoke(receiver, index, composer, changed);
    }

    // Unwraps an e0.l2_2 receiver to the SkippableUpdater it holds before calling the Function3
    // form.
    public Object T(Object receiver, Object composer, Object changed) {
        return invoke(receiver instanceof e0.l2_2 ? ((e0.l2_2) receiver).updater : receiver, composer, changed);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof a_2 && ((a_2) other).lambda == lambda;
    }

    @Override
    public int hashCode() {
        return lambda.hashCode();
    }
}
