// Stands for kotlin.collections.ArraysKt: Z0 = asList.
package la;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class k_2 {
    public static <T> List<T> Z0(T[] array) {
        return ArraysKt.asList(array);
    }
}
