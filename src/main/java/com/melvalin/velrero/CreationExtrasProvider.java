/*
 * Reads the extras from the activity when A is called, not when the object is built, so the
 * constructor only stores the activity.
 */
package com.melvalin.velrero;

import androidx.activity.ComponentActivity;

import wa.l_2;

/**
 * Supplies the activity's getDefaultViewModelCreationExtras() result as the extras for ViewModelLazy.
 */
public final class CreationExtrasProvider extends l_2 implements va.a_2 {
    public final ComponentActivity activity;

    public CreationExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object A() {
        return activity.getDefaultViewModelCreationExtras();
    }
}
