// Stands for kotlin.jvm.internal.Lambda.
package wa;

import kotlin.jvm.internal.Lambda;

@SuppressWarnings("rawtypes")
public abstract class l_2 extends Lambda {
    public l_2(int arity) {
        super(arity);
    }
}
