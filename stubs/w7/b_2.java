// Stands for kotlin.collections.CollectionsKt.build(List): m = the built, read-only list.
package w7;

import java.util.Collections;
import java.util.List;

public final class b_2 {
    public static <E> List<E> m(List<E> builder) {
        // Returns a read-only view, so later changes through the builder still show, unlike the
        // stdlib's build, which freezes the builder.
        return Collections.unmodifiableList(builder);
    }
}
