/*
 * Request body carrying a prompt, an image count n, and a size string.
 */
package com.melvalin.velrero.openai.data

import androidx.annotation.Keep

@Keep
data class OpenAIImageRequest (
    val prompt: String,
    val n: Int,
    val size: String
)
