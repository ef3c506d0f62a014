package com.melvalin.velrero;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory;

import wa.k_2;

public final class VelreRoApp extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        // Hands this application to FirebaseApp first, then fetches App Check from it and installs
        // the Play Integrity provider.
        FirebaseApp.initializeApp(this);
        FirebaseAppCheck appCheck = FirebaseApp.getInstance().get(FirebaseAppCheck.class);
        k_2.e(appCheck, "getInstance()");
        appCheck.installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance());
    }
}
