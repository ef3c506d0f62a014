// Stands for kotlin.jvm.functions.Function1: b0 = invoke.
package va;

import kotlin.jvm.functions.Function1;

public interface l_2<P1, R> extends Function1<P1, R> {
    R b0(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return b0(p1);
    }
}
