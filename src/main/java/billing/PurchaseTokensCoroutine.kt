/*
 * Starts a purchase of the single token product from an Activity, using the cached billing client
 * or connecting a new one within 30 seconds. It then queries product details through a
 * CompletableDeferred that the listener completes, launches the billing flow with the first
 * returned product and records an attempt in TokenStore. Any exception, including a timeout or an
 * unavailable client, is logged to analytics and Logcat and is not rethrown.
 */
package billing

import analytics.FirebaseAnalyticsProvider
import android.app.Activity
import android.util.Log
import androidx.core.os.bundleOf
import app.velrero.TokenStore
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeout

suspend fun Activity.purchaseTokens() {

    try {
        FirebaseAnalyticsProvider.getInstance().logEvent("purchase_tokens_attempt", null)
        // If the cache is empty, a new client is built that sends purchase updates to
        // onPurchasesUpdated, and the setup listener caches it if setup succeeds.
        val client = BillingClientCache.client
            ?: withTimeout(30000) {

                initBillingClientIfPossible(
                    BillingClient.newBuilder(applicationContext)
                        .setListener { billingResult, purchases ->
                            onPurchasesUpdated(applicationContext, billingResult, purchases)
                        }
                        .enablePendingPurchases()
                        .build()
                    )

            }

        if (client != null) {
            val productList = listOf("velrero_tokens_10").map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType("inapp")
                    .build()
            }

            // The query reports through a callback, so the callback completes this deferred and
            // the coroutine waits on it.
            val productDetailsResult = CompletableDeferred<ProductDetailsResult>()
            client.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder()
                    .setProductList(productList)
                    .build(),
                ProductDetailsResponseListener { billingResult, productDetailsList ->
                    productDetailsResult
                        .complete(ProductDetailsResult(billingResult, productDetailsList))
                }
            )
            productDetailsResult.await()
                .also {
                    val productDetails = it.productDetailsList?.get(0)!!
                    client.launchBillingFlow(
                        this,
                        BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(
                                listOf(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(productDetails)
                                        .build()
                                )
                            )
                            .build()
                    )
                    // Counts a launched attempt, not a completed purchase; the outcome arrives
                    // later through the purchases listener.
                    TokenStore.updateFields("purchase_attempts", 1)
                }

        } else {
            // This is caught below, so an unreachable billing service is reported the same way as
            // any other failure.
            throw IllegalStateException("Unable to access  billing client")
        }
    } catch (e: Exception) {
        // A null message is replaced, so the bundle always carries a string.
        FirebaseAnalyticsProvider.getInstance().logEvent("purchase_tokens_failed",
            bundleOf("message" to (e.message ?: "No message")))
        Log.w("VelreRoBilling", "Failed to launch purchase flow", e)
    }

}
