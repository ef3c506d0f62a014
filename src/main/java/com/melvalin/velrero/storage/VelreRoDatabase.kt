/*
 * Room database holding one SavedEntry table, built once by getInstance and then cached; callers
 * reach the table only through getDao.
 */
package com.melvalin.velrero.storage

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import dao.SavedEntryDao

@Database(
    entities = [SavedEntry::class],
    version = 1,
    exportSchema = false
)
abstract class VelreRoDatabase : RoomDatabase() {
    abstract fun getDao(): SavedEntryDao

    /**
     * Static Factory fot [VelreRoDatabase]
     */
    companion object Factory {
        private var instance: VelreRoDatabase? = null

        /**
         * Returns the cached instance if set; otherwise builds "velrero-db" from the application
         * context and caches it.
         */
        fun getInstance(context: Context): VelreRoDatabase {
            return instance
                ?: Room.databaseBuilder(
                    context.applicationContext,
                    VelreRoDatabase::class.java,
                    "velrero-db"
                ).run {
                    // Storing the built database here lets later calls skip the builder.
                    instance = build()
                    instance
                }!!
        }
    }
}
