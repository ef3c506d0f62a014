// Stands for kotlin.collections.builders.SetBuilder (internal to the stdlib).
package ma;

import java.util.LinkedHashSet;

public final class d_2<E> extends LinkedHashSet<E> {
}
