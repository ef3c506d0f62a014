/*
 * The body posted to the chat endpoint: the model name and the conversation messages in order.
 */
package com.melvalin.velrero.openai.data

import androidx.annotation.Keep

@Keep
data class ChatCompletionRequest(
    val model: String,
    val messages: List<ChatMessage>
)
