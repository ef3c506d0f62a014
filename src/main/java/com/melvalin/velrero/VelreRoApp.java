package com.melvalin.velrero;

import android.app.Application;

import c8.d_2;

import w7.f_2;

import wa.k_2;

public final class VelreRoApp extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        // Hands this application to f_2 first, then fetches d_2 from f_2.c() and calls c().
        f_2.f(this);
        d_2 initializer = f_2.c().b(d_2.class);
        k_2.e(initializer, "getInstance()");
        initializer.c();
    }
}
