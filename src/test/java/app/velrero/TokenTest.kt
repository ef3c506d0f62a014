/*
 * Robolectric tests of the token balance. They cover the first start, spending a token, reopening
 * the activity, and seeding a missing document from prefs only when the listen did not fail. They
 * also cover spending at zero or with no document. Each test reads its device's Firestore document
 * directly to check what was stored.
 */
package app.velrero

import android.os.Looper
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.melvalin.velrero.DeviceRule
import com.melvalin.velrero.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TokenTest {

    /**
     * Order 0 sets the device id before the compose rule starts MainActivity.
     */
    @get:Rule(order = 0)
    val device = DeviceRule("tokens-")

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun document(id: String) = FirebaseFirestore.getInstance().collection("devices").document(id)

    /**
     * Null when the document or its tokens field is absent; Firestore returns integers as Long,
     * hence the 10L comparisons.
     */
    private fun tokens(id: String) = document(id).get().result.data?.get("tokens")

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun firstStartGivesTenAndLaterStartShowsStoredBalance() {
        // DeviceRule's prefix plus this method's name, the id the device received before the
        // activity started.
        val id = "tokens-firstStartGivesTenAndLaterStartShowsStoredBalance"
        compose.onNodeWithText("10 tokens left").assertExists()
        assertTrue(prefs(app).getBoolean("jambalaya_z", false))
        assertEquals(10L, tokens(id))

        // A successful request spends one token
        TokenStore.consumeToken()
        compose.onNodeWithText("9 tokens left").assertExists()

        // Closing and relaunching shows that the balance is read back from storage, not kept in
        // the activity.
        compose.activityRule.scenario.close()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText("9 tokens left").assertExists()
            assertEquals(9L, tokens(id))
        }
    }

    @Test
    fun missingDocumentIsSeededFromPrefsUnlessTheListenFailed() {
        prefs(app).edit().putBoolean("jambalaya_z", true).putInt("jambalaya_r", 3).commit()
        device.use("tokens-returning")
        val missing = document("tokens-returning").get().result
        val updates = mutableListOf<Long>()

        // With jambalaya_z and jambalaya_r set in prefs, a listen that reports an error must write
        // nothing.
        TokenCountListener { updates += it }.onEvent(missing, FirebaseFirestoreException("PERMISSION_DENIED"))
        idle()
        assertNull(tokens("tokens-returning"))

        // Without an error, the missing document is written from jambalaya_r, but the callback
        // receives no count.
        TokenCountListener { updates += it }.onEvent(missing, null)
        idle()
        assertEquals(3L, tokens("tokens-returning"))
        assertTrue(updates.isEmpty())
    }

    @Test
    fun consumingStaysAtZeroAndSkipsMissingDocument() {
        device.use("tokens-empty")
        TokenStore.setTokens(0)
        // At 0 the stored balance stays 0 and does not go negative.
        TokenStore.consumeToken()
        idle()
        assertEquals(0L, tokens("tokens-empty"))

        device.use("tokens-unknown")
        // Consuming creates no document for a device that has none.
        TokenStore.consumeToken()
        idle()
        assertNull(tokens("tokens-unknown"))
    }
}
