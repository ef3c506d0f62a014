/*
 * A plain mutable holder with no locking; the app and the tests assign it directly.
 */
package billing

import com.android.billingclient.api.BillingClient

// The connected client, kept between purchases; null until set up or after a disconnect.
object BillingClientCache {
    var client: BillingClient? = null
}
