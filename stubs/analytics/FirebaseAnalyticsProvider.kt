// Stand-in for Firebase Analytics (not served): getInstance() gives the analytics, whose logEvent keeps each event in memory and logs it
package analytics

import android.os.Bundle
import android.util.Log
import java.util.Collections

object FirebaseAnalyticsProvider {

    private val analytics = FirebaseAnalytics()

    /**
     * Unlike Firebase's getInstance(Context), it takes no Context.
     */
    @JvmStatic
    fun getInstance(): FirebaseAnalytics = analytics
}

class FirebaseAnalytics {

    val events: MutableList<Pair<String, Bundle?>> = Collections.synchronizedList(mutableListOf())

    fun logEvent(name: String, params: Bundle?) {
        events.add(name to params)
        Log.d("FirebaseAnalytics", "Logging event: $name, params: $params")
    }
}
