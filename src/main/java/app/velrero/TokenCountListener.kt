/*
 * Handles snapshots of the device's token document. A stored count goes to onTokensUpdated. A
 * missing document is seeded through TokenStore.setTokens. A listen error is logged and the event
 * is dropped.
 */
package app.velrero

import android.util.Log
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException

private const val TAG = "VelreRoFirebaseCloud"

class TokenCountListener(
    private val onTokensUpdated: (Long) -> Unit) : EventListener<DocumentSnapshot> {
    override fun onEvent(value: DocumentSnapshot?, e: FirebaseFirestoreException?) {
        if (e != null) {
            Log.e(TAG, "Token count listen failed")
            return
        }

        val data = value?.data
        if (value != null && value.exists() && data != null) {
            Log.d(TAG, "Current data: " + value.data)
            onTokensUpdated(data["tokens"] as Long)
        } else {
            // No stored document yet: seed it from the local preferences (10 on first run)
            val context = TokenStore.firestore.app.applicationContext
            // isInitialized is read before the flag is set, so it is still false on the first
            // empty snapshot. Every later empty snapshot sees true.
            val isInitialized = prefs(context).getBoolean("jambalaya_z", false)
            if (!isInitialized) {
                val editor = prefs(context).edit()
                editor.putBoolean("jambalaya_z", true)
                editor.apply()
            }

            // First run writes 10. After that, a missing document is refilled from the int saved
            // under jambalaya_r, or from 0 if nothing is saved there.
            val tokens = if (isInitialized) {
                prefs(context).getInt("jambalaya_r", 0).toLong()
            } else {
                10L
            }

            TokenStore.setTokens(tokens)
        }
    }
}
