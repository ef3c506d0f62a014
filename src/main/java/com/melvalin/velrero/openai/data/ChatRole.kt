/*
 * Pairs each role with the lowercase string that the API's role field carries.
 */
package com.melvalin.velrero.openai.data

import androidx.annotation.Keep

@Keep
enum class ChatRole(val role: String) {
    USER("user"),
    ASSISTANT("assistant")
}
