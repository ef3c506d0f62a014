// Stands for kotlin.collections.builders.MapBuilder (internal to the stdlib): b = checkIsMutable, G = isReadOnly.
package ma;

import java.util.LinkedHashMap;

public final class b_2<K, V> extends LinkedHashMap<K, V> {
    public boolean G;

    /**
     * Only explicit calls check G: put and remove still work when G is set, unlike MapBuilder.
     */
    public void b() {
        if (G) {
            throw new UnsupportedOperationException();
        }
    }
}
