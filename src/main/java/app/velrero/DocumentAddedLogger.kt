/*
 * A Firestore write's success callback that only logs a debug line.
 */
package app.velrero

import android.util.Log

private const val TAG = "VelreRoFirebaseCloud"

class DocumentAddedLogger : (Void?) -> Unit {
    override fun invoke(unused: Void?) {
        Log.d(TAG, "DocumentSnapshot added.")
    }
}
