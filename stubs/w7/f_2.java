// Stub for the shrunk com.google.firebase.FirebaseApp: f = initializeApp(context), c = getInstance(), b = get(Class) (the FirebaseApp stand-in)
package w7;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public final class f_2 {
    private final FirebaseApp app;

    private f_2(FirebaseApp app) {
        this.app = app;
    }

    public static f_2 f(Context context) {
        return new f_2(FirebaseApp.initializeApp(context));
    }

    public static f_2 c() {
        return new f_2(FirebaseApp.getInstance());
    }

    public <T> T b(Class<T> type) {
        return app.get(type);
    }
}
