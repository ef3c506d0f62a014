/*
 * Completion, prompt and total token counts, each held as an integer.
 */
package com.melvalin.velrero.openai.data

import androidx.annotation.Keep

@Keep
data class Usage(
    val completion_tokens: Int,
    val prompt_tokens: Int,
    val total_tokens: Int
)
