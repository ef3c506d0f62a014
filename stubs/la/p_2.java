// Stands for kotlin.collections.CollectionsKt: B1 = toList.
package la;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class p_2 {
    public static <T> List<T> B1(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }
}
