/*
 * Suspends until billing setup finishes, then returns the connected client, or null if setup
 * fails.
 */
package billing

import com.android.billingclient.api.BillingClient
import kotlin.coroutines.suspendCoroutine

suspend fun initBillingClientIfPossible(client: BillingClient): BillingClient? {
    return suspendCoroutine {
        client.startConnection(BillingSetupListener(client, it))
    }
}
