package com.melvalin.velrero;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import wa.k_2;
import wa.l_2;

/**
 * Supplies the store returned by the activity's getViewModelStore() to ViewModelLazy when it is asked.
 */
public final class ViewModelStoreProvider extends l_2 implements va.a_2 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object A() {
        ViewModelStore store = activity.getViewModelStore();
        k_2.e(store, "viewModelStore");
        return store;
    }
}
