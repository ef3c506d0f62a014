/*
 * Turns the billing connection callback into a suspended coroutine that resumes with the client
 * when the response is OK and with null otherwise. The same result is also stored in
 * BillingClientCache.
 */
package billing

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class BillingSetupListener(
    private val client: BillingClient,
    private val cont: Continuation<BillingClient?>
) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val result =
            client.takeIf { billingResult.responseCode == BillingClient.BillingResponseCode.OK }
        BillingClientCache.client = result
        cont.resume(result)
        Log.w("VelreRoBilling", billingResult.debugMessage)
    }

    override fun onBillingServiceDisconnected() {
        // A dropped connection clears the cache, so the next purchase attempt builds and connects
        // a new client.
        BillingClientCache.client = null
    }
}
