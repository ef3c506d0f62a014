/*
 * Robolectric tests of buying tokens. They check that a paid top-bar purchase adds ten tokens,
 * that a purchase entry's flow ends unpaid unless payNextFlow was called, and that a cached but
 * disconnected client is logged as a failed purchase. Results arrive on the main looper, so
 * waitFor idles it on every check before reading the device document or the recorded analytics
 * events.
 */
package billing

import analytics.FirebaseAnalyticsProvider
import android.os.Looper
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import app.velrero.TokenStore
import com.android.billingclient.api.BillingClient
import com.google.firebase.firestore.FirebaseFirestore
import com.melvalin.velrero.DeviceRule
import com.melvalin.velrero.MainActivity
import com.melvalin.velrero.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BillingTest {

    @get:Rule(order = 0)
    val device = DeviceRule("billing-")

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * One field of this test's device document, or null if it is absent; integer values come back
     * as Long.
     */
    private fun field(name: String) =
        FirebaseFirestore.getInstance().collection("devices").document(device.id).get().result.data?.get(name)

    /**
     * The event list is locked while it is filtered, because events can be added to it during the
     * test.
     */
    private fun events(name: String) =
        FirebaseAnalyticsProvider.getInstance().events.let { synchronized(it) { it.filter { event -> event.first == name } } }

    // Billing and Firestore answer on the main looper, which waitUntil alone does not run
    private fun waitFor(condition: () -> Boolean) =
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    /**
     * A getter, so the string is looked up only once the compose rule has started the activity.
     */
    private val buyText get() = compose.activity.getString(R.string.token_purchase_title)

    private fun buyButtons() = compose.onAllNodesWithText(buyText)

    @Test
    fun paidPurchaseFromTopBarAddsTenTokens() {
        waitFor { field("tokens") == 10L }

        // Makes the flow launched by the next tap end paid; without this call the flow ends
        // unpaid, as the next test expects.
        BillingClient.payNextFlow()
        // The top bar's button is the first node with this text; any purchase entries in the list
        // come after it.
        buyButtons()[0].performClick()

        // 10 plus the 10 credited after the consume; purchase_attempts shows that one flow was
        // launched.
        waitFor { field("tokens") == 20L }
        assertEquals(1L, field("purchase_attempts"))
        compose.onNodeWithText("20 tokens left").assertExists()
    }

    @Test
    fun purchaseEntryLaunchesUnpaidFlowByDefault() {
        waitFor { field("tokens") == 10L }
        TokenStore.setTokens(0)
        waitFor { compose.onAllNodesWithText("0 tokens left").fetchSemanticsNodes().isNotEmpty() }

        // A request at 0 tokens offers the purchase entry instead
        compose.onNode(hasSetTextAction()).performTextInput("Hello")
        compose.onNode(hasSetTextAction()).performImeAction()
        waitFor { compose.onAllNodesWithText(compose.activity.getString(R.string.out_of_tokens_prompt)).fetchSemanticsNodes().isNotEmpty() }
        // The entry's timestamp is 0, so it sorts first in the list
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(buyText))
        // onLast picks the entry in the list rather than the top bar's button, which has the same
        // text.
        buyButtons().onLast().performClick()

        waitFor { field("purchase_attempts") == 1L }
        // One more idle lets any late credit land before the test checks that an unpaid flow added
        // nothing.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0L, field("tokens"))
    }

    @Test
    fun disconnectedClientIsLoggedAsFailedPurchase() {
        // Waits until the app has cached a client of its own, so the test replaces an existing
        // one.
        waitFor { field("tokens") == 10L && BillingClientCache.client != null }
        val failures = events("purchase_tokens_failed").size
        // A cached client that lost its connection answers no product details
        BillingClientCache.client = BillingClient.newBuilder(compose.activity)
            .setListener { _, _ -> }
            .enablePendingPurchases()
            .build()

        // The tap goes through the replacement client, which was built but never connected.
        buyButtons()[0].performClick()

        waitFor { events("purchase_tokens_failed").size == failures + 1 }
        // Cleared so later tests do not inherit the unconnected client through the shared object.
        BillingClientCache.client = null
        // No attempt is recorded, and the balance stays at 10, when product details never arrive.
        assertNull(field("purchase_attempts"))
        compose.onNodeWithText("10 tokens left").assertExists()
    }
}
