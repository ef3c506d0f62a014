package billing

import com.android.billingclient.api.BillingClient as BillingClientWrapper
import kotlin.coroutines.suspendCoroutine

suspend fun initBillingClientIfPossible(client: BillingClientWrapper): BillingClientWrapper? {
    // Suspends until the setup callback resumes; null when setup fails.
    return suspendCoroutine {
        client.startConnection(BillingSetupListener(client, it))
    }
}
