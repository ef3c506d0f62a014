package app.velrero

import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.melvalin.velrero.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TokenTest {

    // Robolectric has no ANDROID_ID, and the stored documents outlive a test: each test is a device of its own
    @get:Rule(order = 0)
    val device = object : TestWatcher() {
        override fun starting(description: Description) = useDevice("tokens-" + description.methodName)
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun useDevice(id: String) {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, id)
    }

    private fun document(id: String) = FirebaseFirestore.getInstance().collection("devices").document(id)

    private fun tokens(id: String) = document(id).get().result.data?.get("tokens")

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun firstStartGivesTenAndLaterStartShowsStoredBalance() {
        val id = "tokens-firstStartGivesTenAndLaterStartShowsStoredBalance"
        compose.onNodeWithText("10 tokens left").assertExists()
        assertTrue(prefs(app).getBoolean("jambalaya_z", false))
        assertEquals(10L, tokens(id))

        // A successful request spends one token
        TokenStore.listenForTokens()
        compose.onNodeWithText("9 tokens left").assertExists()

        compose.activityRule.scenario.close()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText("9 tokens left").assertExists()
            assertEquals(9L, tokens(id))
        }
    }

    @Test
    fun missingDocumentIsSeededFromPrefsUnlessTheListenFailed() {
        prefs(app).edit().putBoolean("jambalaya_z", true).putInt("jambalaya_r", 3).commit()
        useDevice("tokens-returning")
        val missing = document("tokens-returning").get().result
        val updates = mutableListOf<Long>()

        TokenCountListener { updates += it }.onEvent(missing, FirebaseFirestoreException("PERMISSION_DENIED"))
        idle()
        assertNull(tokens("tokens-returning"))

        TokenCountListener { updates += it }.onEvent(missing, null)
        idle()
        assertEquals(3L, tokens("tokens-returning"))
        assertTrue(updates.isEmpty())
    }

    @Test
    fun consumingStaysAtZeroAndSkipsMissingDocument() {
        useDevice("tokens-empty")
        TokenStore.setTokens(0)
        TokenStore.listenForTokens()
        idle()
        assertEquals(0L, tokens("tokens-empty"))

        useDevice("tokens-unknown")
        TokenStore.listenForTokens()
        idle()
        assertNull(tokens("tokens-unknown"))
    }
}
