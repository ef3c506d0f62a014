// Stands for androidx.lifecycle.ViewTreeViewModelStoreOwner: a = get, b = set.
package androidx.lifecycle;

import android.view.View;

public final class n0_2 {
    public static ViewModelStoreOwner a(View view) {
        return ViewTreeViewModelStoreOwner.get(view);
    }

    public static void b(View view, ViewModelStoreOwner owner) {
        ViewTreeViewModelStoreOwner.set(view, owner);
    }
}
