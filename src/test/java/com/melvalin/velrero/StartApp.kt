package com.melvalin.velrero

import android.graphics.Bitmap
import android.provider.Settings
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import java.io.File
import openai.OpenAIStandIn
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * The start, not a test: `bash scripts/test.sh -Dtest=StartApp` runs the app under Robolectric with the OpenAI
 * stand-in, writes target/screenshots/start.png and prints the texts on the screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    /**
     * Shared by both steps of the host rule: it is started in before(), where its url is first
     * read, and stopped in after().
     */
    private val server = OpenAIStandIn()

    // The host: the OpenAI setting points at the stand-in, and the device gets an ANDROID_ID, before the app starts
    @get:Rule(order = 0)
    val host = object : ExternalResource() {
        override fun before() {
            System.setProperty("openai.base.url", server.start().url)
            Settings.Secure.putString(
                RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "start"
            )
        }

        override fun after() = server.stop()
    }

    @get:Rule(order = 1)
    val app = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        // Lets composition and posted main-thread work settle, so the capture shows a finished
        // first screen.
        app.waitForIdle()
        val shot = File("target/screenshots/start.png").apply { parentFile.mkdirs() }
        shot.outputStream().use {
            app.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        println("Screen saved to ${shot.absolutePath}; texts shown:")
        // The unmerged tree keeps each node's own semantics, so texts are not folded into their
        // merging parents.
        printTexts(app.onRoot(useUnmergedTree = true).fetchSemanticsNode())
    }

    /**
     * Walks depth first, each node before its children: editable text is tagged [input], plain
     * texts are indented and content descriptions go in parentheses.
     */
    private fun printTexts(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { println("  [input] $it") }
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { println("  $it") }
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { println("  ($it)") }
        node.children.forEach(::printTexts)
    }
}
