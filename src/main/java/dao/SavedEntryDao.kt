/*
 * The Room interface for pinned messages; Room builds its implementation from these annotations.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.melvalin.velrero.storage.SavedEntry
import kotlinx.coroutines.flow.Flow

/**
 * The pinned messages. Insert and delete block: call them off the main thread.
 */
@Dao
interface SavedEntryDao {
    /**
     * The returned flow emits again whenever the table changes, so collectors see pins and unpins
     * without querying again.
     */
    @Query("SELECT * FROM SavedEntry")
    fun getAll(): Flow<List<SavedEntry>>

    @Insert
    fun insert(entry: SavedEntry)

    /**
     * Matches on the generated uid column; an unknown id deletes nothing.
     */
    @Query("DELETE FROM SavedEntry WHERE uid = :id")
    fun delete(id: Int)
}
