/*
 * One message as a role and its text, used both in requests and in reply choices.
 */
package com.melvalin.velrero.openai.data

import androidx.annotation.Keep

@Keep
data class ChatMessage(
    val role: String,
    val content: String
)
