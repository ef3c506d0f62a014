/*
 * Gives ViewModelLazy the activity's default view model factory. A reads the factory from the
 * activity at call time, passes it to k_2.e with a label and returns the same object.
 */
package com.melvalin.velrero;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import wa.k_2;
import wa.l_2;

public final class ViewModelFactoryProvider extends l_2 implements va.a_2 {
    public final ComponentActivity activity;

    @Override
    public final Object A() {
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        k_2.e(factory, "defaultViewModelProviderFactory");
        return factory;
    }

    public ViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
