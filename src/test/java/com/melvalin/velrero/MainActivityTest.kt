/*
 * Robolectric UI tests of the chat screen, each run as its own device. Most tests first empty the
 * balance, so every prompt is refused with the out-of-tokens message and a purchase entry, which
 * gives predictable bubbles without a server. Nodes are found by semantics: the text field by its
 * set-text action, its buttons by that ancestor, and unlabeled buttons by having neither text nor
 * description. Pinned entries stay in the database after a test, so tests that pin also unpin.
 */
package com.melvalin.velrero

import analytics.FirebaseAnalyticsProvider
import android.content.ClipboardManager
import androidx.activity.compose.setContent
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertAll
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertHasClickAction
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isNotEnabled
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import app.chat.ui.searchBar
import app.velrero.TokenStore
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

// Tall enough that every entry of these tests is on screen at once; native graphics measure text as drawn
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {

    /**
     * Order 0 gives the device its id before the compose rule starts MainActivity.
     */
    @get:Rule(order = 0)
    val device = DeviceRule("ui-")

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private fun string(id: Int) = compose.activity.getString(id)

    /**
     * The three hints in their expected top-to-bottom order; the tests expect the icon only beside
     * the last one.
     */
    private val hints get() = listOf(R.string.long_press_long_hint, R.string.token_gift_long_hint, R.string.how_to_generate_long_hint).map(::string)

    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(10_000) { condition() }

    /**
     * Leaves out the text field, so a prompt still typed in it is not counted as a bubble.
     */
    private fun count(text: String) = compose.onAllNodes(hasText(text) and !hasSetTextAction()).fetchSemanticsNodes().size

    private fun bubble(text: String) = compose.onNode(hasText(text) and !hasSetTextAction())

    /**
     * Sorted top first, so index 0 is the highest node with that text.
     */
    private fun bounds(text: String): List<Rect> =
        compose.onAllNodes(hasText(text) and !hasSetTextAction()).fetchSemanticsNodes().map { it.boundsInRoot }.sortedBy { it.top }

    /**
     * Pins are counted by their icon's description, so toggling a pin changes this count.
     */
    private fun pins() = compose.onAllNodesWithContentDescription("Saved item").fetchSemanticsNodes().size

    private val field get() = compose.onNode(hasSetTextAction())

    /**
     * Index 0 sends text and index 1 requests an image, as RequestsTest also relies on.
     */
    private val inputButtons get() = compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasSetTextAction()))

    // Buttons with neither text nor description outside the input bar: the top bar's delete icon, then "Jump to bottom"
    // (material3 keeps an extended button's text out of the semantics)
    private val bareButtons
        get() = compose.onAllNodes(
            hasClickAction() and !hasSetTextAction() and !hasAnyAncestor(hasSetTextAction()) and
                SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and
                SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription)
        )

    /**
     * Index 1 of bareButtons exists only while the jump-to-bottom button is shown.
     */
    private val deleteButton get() = bareButtons[0]

    /** Empties the balance, so that each prompt adds its bubble, the out-of-tokens message and a purchase entry. */
    private fun spendAllTokens() {
        // Waits for the start balance first, so the zero set below comes after the first-start
        // balance has arrived.
        waitFor { count("10 tokens left") == 1 }
        TokenStore.setTokens(0)
        waitFor { count("0 tokens left") == 1 }
    }

    private fun send(prompt: String) {
        // Counting refusals before sending lets the wait below tell this send's refusal from
        // earlier ones.
        val refusals = count(string(R.string.out_of_tokens_prompt))
        field.performTextReplacement(prompt)
        // The send button is enabled only when the field holds text, so an empty prompt never gets
        // this far.
        inputButtons[0].performClick()
        waitFor { count(string(R.string.out_of_tokens_prompt)) == refusals + 1 }
    }

    private fun togglePin(text: String) {
        val before = pins()
        // A long press toggles the pin either way, and the wait ends as soon as the count changes.
        bubble(text).performTouchInput { longClick() }
        waitFor { pins() != before }
    }

    @Test
    fun startShowsTopBarHintsAndInputBar() {
        waitFor { count("10 tokens left") == 1 }
        compose.onNodeWithText(string(R.string.token_purchase_title)).assertIsDisplayed().assertHasClickAction()
        deleteButton.assertIsDisplayed()
        hints.forEach { bubble(it).assertIsDisplayed() }
        // The check is at least three, not exactly three, because pinned entries from earlier runs
        // can still be in the database.
        assertTrue(pins() >= 3)
        compose.onNodeWithText("Message").assertIsDisplayed()
        // Both buttons start disabled on the empty field, and they follow the text as it is filled
        // and cleared.
        inputButtons.assertCountEquals(2).assertAll(isNotEnabled())
        field.performTextReplacement("Hi")
        inputButtons.assertAll(isEnabled())
        field.performTextReplacement("")
        inputButtons.assertAll(isNotEnabled())
    }

    // The keyboard's Send starts no request while one is loading or the field is empty, as the buttons can't
    @Test
    fun keyboardSendNeedsTextAndNoRequestLoading() {
        // The search bar becomes the whole content, so its send rules are tested apart from the
        // activity's chat logic.
        val sent = mutableListOf<String>()
        val loading = MutableLiveData(true)
        // setContent has to run on the UI thread.
        compose.activity.runOnUiThread {
            compose.activity.setContent {
                searchBar(isLoadingState = loading, onTextSearch = { sent += it }, onImageSearch = { sent += it }, initialText = "Hi")
            }
        }
        // Ignored because loading is true, even though the field holds Hi.
        field.performImeAction()
        compose.runOnIdle { loading.value = false }
        field.performTextReplacement("")
        // Ignored because the field is empty, now that loading is false.
        field.performImeAction()
        assertEquals(emptyList<String>(), sent)
        field.performTextReplacement("Hi")
        field.performImeAction()
        // Only the last send goes through, carrying the field's text.
        assertEquals(listOf("Hi"), sent)
    }

    @Test
    fun tapCopiesBubbleText() {
        spendAllTokens()
        send("copy me please")
        bubble("copy me please").performClick()
        val clipboard = compose.activity.getSystemService(ClipboardManager::class.java)!!
        // Polls until the clipboard's first item holds the tapped bubble's text.
        waitFor { clipboard.primaryClip?.getItemAt(0)?.text == "copy me please" }
    }

    @Test
    fun clearAsksFirstAndKeepsPinned() {
        spendAllTokens()
        send("ui keep")
        togglePin("ui keep")
        send("ui drop")
        val confirmation = string(R.string.dialog_clearHistory_confirmation)

        deleteButton.performClick()
        compose.onNodeWithText(confirmation).assertIsDisplayed()
        compose.onNodeWithText(string(android.R.string.cancel)).performClick()
        compose.onNodeWithText(confirmation).assertDoesNotExist()
        // Cancel leaves both prompts, and both their refusals, in place.
        assertEquals(1, count("ui drop"))
        assertEquals(2, count(string(R.string.out_of_tokens_prompt)))

        // Counted before confirming, so the test can check for exactly one new clear event.
        val clears = FirebaseAnalyticsProvider.getInstance().events.count { it.first == "clear_conversation" }
        deleteButton.performClick()
        compose.onNodeWithText(string(android.R.string.ok)).performClick()
        compose.onNodeWithText(confirmation).assertDoesNotExist()
        // The clear takes effect asynchronously, so the test waits for the unpinned bubble to go.
        waitFor { count("ui drop") == 0 }
        assertEquals(0, count(string(R.string.out_of_tokens_prompt)))
        // Only the top bar's button is left of the purchase entries
        compose.onAllNodesWithText(string(R.string.token_purchase_title)).assertCountEquals(1)
        // The pinned prompt survives, while its refusal and purchase entry went with the rest.
        assertEquals(1, count("ui keep"))
        assertEquals(clears + 1, FirebaseAnalyticsProvider.getInstance().events.count { it.first == "clear_conversation" })
        // The database outlives the test: unpin again
        togglePin("ui keep")
    }

    // Robolectric's default screen: the hints alone are taller than the list
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun jumpToBottomShowsAwayFromEndAndReturns() {
        waitFor { count("10 tokens left") == 1 }
        // While the list is at its end, only the delete icon is an unlabeled button.
        bareButtons.assertCountEquals(1)
        // Swiped again if the history arriving from the database scrolled the list back to its end
        waitFor {
            // Swiping down scrolls toward the top, away from the end, which adds jump to bottom as
            // a second unlabeled button.
            compose.onNode(hasScrollToIndexAction()).performTouchInput { swipeDown() }
            bareButtons.fetchSemanticsNodes().size == 2
        }
        bareButtons[1].assertIsDisplayed().performClick()
        // Gone again only once the end is back within 60dp
        waitFor { bareButtons.fetchSemanticsNodes().size == 1 }
        // Back at the end, the last hint is on screen again.
        bubble(hints.last()).assertIsDisplayed()
    }

    @Test
    fun fileUnderFilesDirOpensThroughProviderUri() {
        val activity = compose.activity
        val file = File(activity.filesDir, "shared/note.txt").apply { parentFile!!.mkdirs(); writeText("shared text") }
        // getUriForFile throws if no provider has this authority or the file is outside its
        // configured paths, so reaching the asserts shows that both hold.
        val uri = FileProvider.getUriForFile(activity, "com.melvalin.velrero.fileprovider", file)
        assertEquals("content", uri.scheme)
        // Reading through the content resolver shows that the URI leads back to this file's
        // contents.
        assertEquals("shared text", activity.contentResolver.openInputStream(uri)!!.reader().use { it.readText() })
    }

    @Test
    fun entriesFollowTimestampsHintsLastAndIconEndsEachRun() {
        spendAllTokens()
        send("ui first")
        // Pinned, it comes back from the database after the newer entries, and is sorted back into place
        togglePin("ui first")
        send("ui second")
        // Sorted top first: index 0 is the refusal of ui first and index 1 the refusal of ui
        // second.
        val refusals = bounds(string(R.string.out_of_tokens_prompt))
        val tops = listOf(bounds("ui first")[0], bounds("ui second")[0], refusals[1]).plus(hints.map { bounds(it)[0] }).map { it.top }
        // Equal to its sorted copy only if each listed entry sits below the one before it: the
        // prompts, the later refusal, then the hints.
        assertEquals(tops.sorted(), tops)
        // Purchase entries carry timestamp 0, so they come first (after the top bar's button)
        assertTrue(bounds(string(R.string.token_purchase_title)).last().top < tops[0])

        // The icon marks the last of a run of others' messages: a user message ends the run, the hints continue it
        val icons = compose.onAllNodesWithContentDescription("Icon").fetchSemanticsNodes().map { it.boundsInRoot }
        // An icon belongs to a bubble when their vertical ranges overlap.
        fun hasIcon(bubble: Rect) = icons.any { it.top < bubble.bottom && it.bottom > bubble.top }
        // The first refusal ends a run because a user message follows it. The second refusal is
        // followed by the hints, which continue the run, so only the last hint carries the icon.
        assertTrue(hasIcon(refusals[0]))
        assertFalse(hasIcon(refusals[1]))
        assertEquals(listOf(false, false, true), hints.map { hasIcon(bounds(it)[0]) })
        // Unpinned so later tests do not find this entry in the database.
        togglePin("ui first")
    }
}
