/*
 * Response pairing a created value with its list of returned ImageData entries.
 */
package com.melvalin.velrero.openai.data

import androidx.annotation.Keep

@Keep
data class OpenAIImageResponse(
    val created: Long,
    val data: List<ImageData>
)
