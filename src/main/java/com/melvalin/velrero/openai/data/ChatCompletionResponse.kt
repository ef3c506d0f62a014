/*
 * The parsed chat reply; Gson fills each field from the JSON key of the same name.
 */
package com.melvalin.velrero.openai.data

import androidx.annotation.Keep

@Keep
data class ChatCompletionResponse(
    val id: String,
    val created: Long,
    val model: String,
    val choices: List<ChatChoice>,
    val usage: Usage
)
