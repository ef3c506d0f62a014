/*
 * Holds one reply choice: its index, message and nullable finish reason.
 */
package com.melvalin.velrero.openai.data

import androidx.annotation.Keep

@Keep
data class ChatChoice(
    val index: Int,
    val message: ChatMessage,
    val finish_reason: String?
)
