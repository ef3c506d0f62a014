// Stands for kotlin.collections.builders.ListBuilder (internal to the stdlib): g = size.
package ma;

import java.util.ArrayList;

public final class a_2<E> extends ArrayList<E> {
    public int g() {
        return size();
    }
}
