/*
 * Holds the URL of one image returned in a response.
 */
package com.melvalin.velrero.openai.data

import androidx.annotation.Keep

@Keep
data class ImageData(
    val url: String
)
