package billing

import analytics.FirebaseAnalyticsProvider
import android.app.Activity
import android.os.Bundle
import android.util.Log
import app.velrero.TokenStore
import callbacks.ClientSupplier
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeout
import playbilling.ProductDetailsQueryResult
import playbilling.ProductDetailsResponseListener
import util.BundleBuilder

suspend fun Activity.purchaseTokens() {

    try {
        FirebaseAnalyticsProvider.getInstance().logEvent("purchase_tokens_attempt", null)
        // Reuses a cached client and connects only when none is cached, giving up after 30
        // seconds.
        val client = BillingClientCache.client
            ?: withTimeout(30000) {

                // Timing out throws TimeoutCancellationException, which the catch below logs as a
                // failure.
                initBillingClientIfPossible(
                    com.android.billingclient.api.a_2(applicationContext, ClientSupplier(
                            11,
                            applicationContext),
                            true
                        )
                    )

            }

        if (client != null) {
            val productList = listOf("velrero_tokens_10").map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType("inapp")
                    .build()
            }

            val productDetailsResult = CompletableDeferred<ProductDetailsQueryResult>()
            client.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder()
                    .setProductList(productList)
                    .build(),
                ProductDetailsResponseListener(
                    productDetailsResult
                )
            )
            productDetailsResult.await()
                .also {
                    // Only one product is queried, so index 0 is it; a null or empty list throws
                    // and is logged below.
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
                    // Counted once the flow is launched, whether or not the purchase completes.
                    TokenStore.updateFields("purchase_attempts", 1)
                }

        } else {
            // Throwing routes a failed setup into the same failure logging.
            throw IllegalStateException("Unable to access  billing client")
        }
    } catch (e: Exception) {
        // Exceptions without a message are logged as "No message".
        FirebaseAnalyticsProvider.getInstance().logEvent("purchase_tokens_failed",
            BundleBuilder(18, null).apply { put("message", e.message ?: "No message") }.bundle as Bundle)
        Log.w("VelreRoBilling", "Failed to launch purchase flow", e)
    }

}
