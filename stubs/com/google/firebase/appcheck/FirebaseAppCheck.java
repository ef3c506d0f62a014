// Stand-in for Firebase App Check (not served): the installed provider factory is only recorded
package com.google.firebase.appcheck;

import android.util.Log;

import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory;

/**
 * No getInstance() here, unlike Firebase's FirebaseAppCheck.
 */
public final class FirebaseAppCheck {
    public PlayIntegrityAppCheckProviderFactory installedProviderFactory;

    public void installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory factory) {
        installedProviderFactory = factory;
        Log.d("FirebaseAppCheck", "Installed " + factory.getClass().getSimpleName());
    }
}
