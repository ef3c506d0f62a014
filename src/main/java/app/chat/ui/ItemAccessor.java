package app.chat.ui;

import java.util.List;

public final class ItemAccessor extends wa.l_2 implements va.l_2 {
    public final List $items;

    public ItemAccessor(List items) {
        super(1);
        this.$items = items;
    }

    // Looks up the item at the given index but always yields null.
    @Override
    public final Object b0(Object indexArg) {
        int index = ((Number) indexArg).intValue();
        // get still runs, so an index outside $items throws IndexOutOfBoundsException instead of
        // returning null.
        this.$items.get(index);
        return null;
    }
}
