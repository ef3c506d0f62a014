// Stub for the shrunk analytics getter: static a() = FirebaseAnalyticsProvider.getInstance(), a(name, params) = logEvent (the analytics stand-in)
package a8;

import android.os.Bundle;

import analytics.FirebaseAnalytics;
import analytics.FirebaseAnalyticsProvider;

public final class a_2 {
    private final FirebaseAnalytics analytics;

    private a_2(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    public static a_2 a() {
        return new a_2(FirebaseAnalyticsProvider.getInstance());
    }

    public void a(String name, Bundle params) {
        analytics.logEvent(name, params);
    }
}
