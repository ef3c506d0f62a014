// Stand-in for Firebase App Check (shrunk FirebaseAppCheck, not served): c() = installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance()), only recorded
package c8;

import android.util.Log;

public final class d_2 {
    public String installedProviderFactory;

    public void c() {
        installedProviderFactory = "PlayIntegrityAppCheckProviderFactory";
        Log.d("FirebaseAppCheck", "Installed " + installedProviderFactory);
    }
}
