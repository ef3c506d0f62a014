package billing

import android.util.Log
import com.android.billingclient.api.BillingClient as BillingClientWrapper
import com.android.billingclient.api.BillingClientStateListener as BillingSetupCallback
import com.android.billingclient.api.BillingResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class BillingSetupListener(
    private val client: BillingClientWrapper,
    private val cont: Continuation<BillingClientWrapper?>
) : BillingSetupCallback {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Response code 0 means the connection was set up successfully
        val result =
            client.takeIf { billingResult.responseCode == 0 }
        // The cache is set before resuming, so the resumed caller already sees it.
        BillingClientCache.client = result
        cont.resume(result)
        Log.w("VelreRoBilling", billingResult.debugMessage)
    }

    override fun onBillingServiceDisconnected() {
        // Clearing the cache makes the next purchase reconnect.
        BillingClientCache.client = null
    }
}
