// Stands for kotlin.collections.EmptyMap: v = its instance (emptyMap()).
package la;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class s_2 {
    public static final Map<Object, Object> v = MapsKt.emptyMap();
}
