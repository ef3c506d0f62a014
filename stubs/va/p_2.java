// Stands for kotlin.jvm.functions.Function2: W = invoke.
package va;

import kotlin.jvm.functions.Function2;

public interface p_2<P1, P2, R> extends Function2<P1, P2, R> {
    /**
     * Implementers supply W and invoke forwards to it, unlike Function2, which has invoke alone.
     */
    R W(P1 p1, P2 p2);

    @Override
    default R invoke(P1 p1, P2 p2) {
        return W(p1, p2);
    }
}
