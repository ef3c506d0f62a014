/*
 * Robolectric tests of requests sent to a local server, started once per class, whose URL goes
 * into the property OpenAIClientProvider reads. They check that text and image prompts show a
 * bubble, then a reply or image, and spend one token each. Zero tokens must send nothing, and a
 * server error must show the failure message and keep the balance. The last test checks which
 * earlier messages go with a prompt. The server records each request body as JSON, and a nonzero
 * failNext makes the next request fail with that status.
 */
package com.melvalin.velrero

import analytics.FirebaseAnalyticsProvider
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextReplacement
import api.OpenAIClientProvider
import app.velrero.TokenStore
import openai.OpenAIStandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A tall screen keeps the whole conversation in view above the hints
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class RequestsTest {

    companion object {
        private lateinit var server: OpenAIStandIn

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = OpenAIStandIn().start()
            // Set before any activity starts; the provider builds a new client whenever this value
            // differs from the last one it used.
            System.setProperty(OpenAIClientProvider.BASE_URL_PROPERTY, server.url)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // Cleared before the server stops, so later test classes fall back to the default URL.
            System.clearProperty(OpenAIClientProvider.BASE_URL_PROPERTY)
            server.stop()
        }
    }

    @get:Rule(order = 0)
    val device = object : DeviceRule("requests-") {
        override fun starting(description: Description) {
            // The server lives across tests, so its record and failure setting are reset before
            // the device id is set.
            server.received.clear()
            server.failNext = 0
            super.starting(description)
        }
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(10_000) { condition() }

    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun string(id: Int) = compose.activity.getString(id)

    private val field get() = compose.onNode(hasSetTextAction())

    private val spinners get() = compose.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate))

    /** Types [prompt] and taps send (or the image button); the field keeps its text after a request. */
    private fun request(prompt: String, image: Boolean = false) {
        field.performTextReplacement(prompt)
        // Of the clickable nodes inside the input bar, index 0 is send and index 1 is the image
        // button.
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasSetTextAction()))[if (image) 1 else 0]
            .performClick()
    }

    /**
     * The reply repeats the prompt and the number of messages the server received with it.
     */
    private fun reply(prompt: String, messages: Int) = "You said: $prompt (message $messages of this conversation)"

    private fun waitForBalance(tokens: Long) = waitFor { shows("$tokens tokens left") }

    @Test
    fun promptSentByButtonOrKeyboardShowsUserBubbleThenReply() {
        waitForBalance(10)
        request("Hello there")
        // One bubble; the field, which still holds the prompt, is excluded.
        compose.onAllNodes(hasText("Hello there") and !hasSetTextAction()).assertCountEquals(1)
        // The prompt is already among the conversation's last messages, and goes once more as the prompt
        waitFor { shows(reply("Hello there", 2)) }

        field.performTextReplacement("And again")
        field.performImeAction()
        // Four messages: Hello there, its reply and And again from the conversation, then And
        // again once more as the prompt.
        waitFor { shows(reply("And again", 4)) }
        compose.onAllNodes(hasText("And again") and !hasSetTextAction()).assertCountEquals(1)
        // Two replies have spent two tokens.
        waitForBalance(8)
        assertEquals("gpt-3.5-turbo", server.received[0]["model"].asString)
    }

    @Test
    fun imageButtonShowsImageDrawnByServer() {
        waitForBalance(10)
        request("a red fox", image = true)
        waitFor { compose.onAllNodesWithContentDescription("Image").fetchSemanticsNodes().isNotEmpty() }
        // The bubble's spinner goes once the image is loaded from the server
        waitFor { spinners.fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithContentDescription("Image Failed to load").assertDoesNotExist()
        // single also checks that exactly one request reached the server.
        val sent = server.received.single()
        assertEquals("a red fox", sent["prompt"].asString)
        assertEquals(1, sent["n"].asInt)
        assertEquals("1024x1024", sent["size"].asString)
        waitForBalance(9)
    }

    @Test
    fun atZeroTokensRequestsOfferPurchaseAndSendNothing() {
        waitForBalance(10)
        TokenStore.setTokens(0)
        waitForBalance(0)

        request("Hello")
        waitFor { shows(string(R.string.out_of_tokens_prompt)) }
        request("a red fox", image = true)
        waitFor { compose.onAllNodesWithText(string(R.string.out_of_tokens_prompt)).fetchSemanticsNodes().size == 2 }
        // The top bar's button and one purchase entry per refused request
        compose.onAllNodesWithText(string(R.string.token_purchase_title)).assertCountEquals(3)
        assertTrue(server.received.isEmpty())
    }

    @Test
    fun serverErrorShowsFailureAndClearsSpinner() {
        waitForBalance(10)
        val failures = FirebaseAnalyticsProvider.getInstance().events.count { it.first == "request_failed" }
        server.failNext = 500
        request("Hello")
        waitFor { shows(string(R.string.request_failed_msg)) }
        spinners.assertCountEquals(0)
        assertEquals(failures + 1, FirebaseAnalyticsProvider.getInstance().events.count { it.first == "request_failed" })
        // A failed request spends no token.
        compose.onNodeWithText("10 tokens left").assertExists()
    }

    @Test
    fun onlyLastFiveInteractiveTextMessagesGoWithPrompt() {
        waitForBalance(10)
        request("one")
        waitFor { shows(reply("one", 2)) }
        request("pic", image = true)
        waitFor { compose.onAllNodesWithContentDescription("Image").fetchSemanticsNodes().isNotEmpty() }
        request("two")
        // Five messages: one, its reply, the prompt pic and two from the conversation, then two
        // again; the image itself is not sent.
        waitFor { shows(reply("two", 5)) }
        server.failNext = 500
        request("three")
        waitFor { shows(string(R.string.request_failed_msg)) }
        request("four")
        waitFor { server.received.size == 4 }

        // Older messages, the image and the failure notice stay behind
        val sent = server.received.last().getAsJsonArray("messages")
            .map { it.asJsonObject.let { message -> message["role"].asString + ": " + message["content"].asString } }
        // The five newest text messages run from pic through four, then four again as the prompt.
        // The failed three still counts as a user message, while one and its reply are too old to
        // be sent.
        assertEquals(
            listOf("user: pic", "user: two", "assistant: " + reply("two", 5), "user: three", "user: four", "user: four"),
            sent
        )
    }
}
