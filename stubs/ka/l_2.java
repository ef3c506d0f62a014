// Stands for kotlin.Unit: a = Unit.INSTANCE.
package ka;

import kotlin.Unit;

public final class l_2 {
    public static final Unit a = Unit.INSTANCE;
}
