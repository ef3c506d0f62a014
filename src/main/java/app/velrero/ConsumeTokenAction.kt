/*
 * Takes a fetched device document and writes its token count back lowered by one through
 * TokenStore.setTokens. A missing or empty document only logs.
 */
package app.velrero

import android.util.Log
import com.google.firebase.firestore.DocumentSnapshot
import kotlin.math.max

private const val TAG = "VelreRoFirebaseCloud"

class ConsumeTokenAction : (DocumentSnapshot?) -> Unit {
    override fun invoke(value: DocumentSnapshot?) {

        val data = value?.data
        if (value != null && value.exists() && data != null) {
            val tokensKey = "tokens"
            Log.d(TAG, "Current data before consuming " + value.data)
            val tokenValue = data[tokensKey] as Long
            // max keeps the count from going negative: a stored 3 is written as 2, and a stored 0
            // stays 0.
            TokenStore.setTokens(max(0L, tokenValue - 1))

        } else {
            Log.d(TAG, "Nothing to consume")
        }
    }
}
