/*
 * Handles the billing library's purchase result. Each purchased ten-token product is consumed
 * through the cached client, and ten tokens are added only once the consume succeeds. Every other
 * outcome is only logged.
 */
package billing

import android.content.Context
import android.util.Log
import app.velrero.TokenStore
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase

fun onPurchasesUpdated(context: Context, result: BillingResult, purchases: List<Purchase>?) {
    // A cancelled or failed flow, or an OK result with no purchase list, ends here and leaves the
    // balance untouched.
    if (result.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) {
        Log.w("VelreRoBilling", "Purchase not completed (${result.responseCode}): ${result.debugMessage}")
        return
    }
    for (purchase in purchases) {
        // Pending purchases and other products fall through to the log below, and are neither
        // consumed nor credited.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && "velrero_tokens_10" in purchase.products) {
            // Consuming lets the product be bought again; the tokens are added once it is consumed.
            BillingClientCache.client?.consumeAsync(
                ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            ) { consumeResult, _ ->
                if (consumeResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // This runs in the consume callback and only after an OK result. If the cached
                    // client is null, no consume starts and nothing is credited.
                    TokenStore.updateFields("tokens", 10)
                } else {
                    Log.w("VelreRoBilling", "Consume failed: ${consumeResult.debugMessage}")
                }
            }
        } else {
            Log.w("VelreRoBilling", "Purchase not handled: ${purchase.products} (state ${purchase.purchaseState})")
        }
    }
}
