package com.melvalin.velrero.storage

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A pinned chat message. The id is generated on insert, so new entries leave it at 0.
 */
@Entity
data class SavedEntry(
    @ColumnInfo(name = "text") val content: String,
    @ColumnInfo(name = "timestamp") val timestamp: Long,
    @ColumnInfo(name = "from_user") val isUser: Boolean,
    @ColumnInfo(name = "is_image") val isImage: Boolean,
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "uid") val id: Int = 0,
)
