package com.melvalin.velrero.storage

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.room.Room
import androidx.test.core.app.ActivityScenario
import com.melvalin.velrero.DeviceRule
import com.melvalin.velrero.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import openai.OpenAIStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StorageTest {

    @get:Rule(order = 0)
    val device = DeviceRule("storage-")

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private val app get() = RuntimeEnvironment.getApplication()

    private companion object {
        // The reply expected after typing "keep this"; the UI matches it as a substring, and
        // saved() checks that a stored entry starts with it.
        const val REPLY = "You said: keep this"
    }

    // The database instance outlives a test: pins are counted from what is there (the three hints among them)
    private fun pins() = compose.onAllNodesWithContentDescription("Saved item").fetchSemanticsNodes().size

    /**
     * Takes the first emission of the DAO's getAll flow from the shared database and checks
     * whether any entry's content starts with the reply.
     */
    private fun saved() = runBlocking { VelreRoDatabase.getInstance(app).getDao().getAll().first() }
        .any { it.content.startsWith(REPLY) }

    /**
     * Polls the pin count until it equals count, failing after ten seconds.
     */
    private fun awaitPins(count: Int) = compose.waitUntil(10_000) { pins() == count }

    @Test
    fun longPressPinsUntilRestartAndUnpins() {
        val server = OpenAIStandIn().start()
        System.setProperty("openai.base.url", server.url)
        // The server and the property are removed in finally, so a failing test leaves neither
        // behind for the next one.
        try {
            // Later counts are taken relative to this one, since the count includes whatever was
            // already pinned.
            val before = pins()
            // The only node with a set-text action is the message input; the IME action then sends
            // what was typed.
            compose.onNode(hasSetTextAction()).performTextInput("keep this")
            compose.onNode(hasSetTextAction()).performImeAction()
            // The reply must be on screen before it can be long-pressed.
            compose.waitUntil(10_000) { compose.onAllNodesWithText(REPLY, substring = true).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(REPLY, substring = true).performTouchInput { longClick() }
            // One more pin on screen and a matching row in Room both show that the long press
            // saved the reply.
            awaitPins(before + 1)
            assertTrue(saved())

            // A new activity and view model: the reply comes back from Room, still pinned
            compose.activityRule.scenario.close()
            // From here the compose queries act on this newly launched activity, the first having
            // been closed.
            ActivityScenario.launch(MainActivity::class.java).use {
                awaitPins(before + 1)
                compose.onNodeWithText(REPLY, substring = true).performTouchInput { longClick() }
                // Unpinning drops the pin count back and deletes the row from Room, yet the reply
                // stays in the chat.
                awaitPins(before)
                compose.onNodeWithText(REPLY, substring = true).assertExists()
                assertFalse(saved())
            }
        } finally {
            server.stop()
            System.clearProperty("openai.base.url")
        }
    }

    @Test
    fun openingChecksTheSavedEntryTable() {
        // Writes a SavedEntry table with one row into a plain SQLite file and returns Room's
        // database over it, not yet opened; Room opens and checks the file only on first access.
        fun open(name: String, vararg sql: String): VelreRoDatabase {
            // A database that Room did not make (no room_master_table) is checked against the entity
            app.openOrCreateDatabase(name, 0, null).use {
                sql.forEach(it::execSQL)
                it.execSQL("INSERT INTO SavedEntry (text, timestamp, from_user, is_image) VALUES ('kept', 1, 0, 0)")
                // Sets SQLite's user_version, which Room compares with its own version on opening.
                it.version = 1
            }
            return Room.databaseBuilder(app, VelreRoDatabase::class.java, name).build()
        }
        // Columns shared by both tables; they differ only in is_image and in the extra index.
        val columns = "uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, text TEXT NOT NULL, timestamp INTEGER NOT NULL, " +
            "from_user INTEGER NOT NULL"
        val right = open("right.db", "CREATE TABLE SavedEntry ($columns, is_image INTEGER NOT NULL)")
        // The hand-written row comes back through the DAO: the 'kept' stored in column text is
        // read as content.
        assertEquals(listOf("kept"), runBlocking { right.getDao().getAll().first() }.map { it.content })
        right.close()

        val wrong = open(
            "wrong.db", "CREATE TABLE SavedEntry ($columns, is_image TEXT)", "CREATE INDEX by_time ON SavedEntry (timestamp)"
        )
        // Opening the writable database makes Room check the table: an is_image declared TEXT and
        // nullable does not match the entity, unlike the INTEGER NOT NULL one above, so Room
        // throws IllegalStateException.
        val message = assertThrows(IllegalStateException::class.java) { wrong.openHelper.writableDatabase }.message!!
        // The found table is read in full, its index too
        assertTrue(message, "SavedEntry(com.melvalin.velrero.storage.SavedEntry)" in message && "by_time" in message)
    }
}
