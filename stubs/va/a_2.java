// Stands for kotlin.jvm.functions.Function0: A = invoke.
package va;

import kotlin.jvm.functions.Function0;

public interface a_2<R> extends Function0<R> {
    R A();

    @Override
    default R invoke() {
        return A();
    }
}
