// Stands for androidx.compose.foundation.layout's size modifiers: b = fillMaxSize, c = fillMaxWidth, d = height.
@file:JvmName("g1_2")

package s

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Always starts from the empty Modifier with a full fraction; fillMaxSize also takes both.
 */
fun b(): Modifier = Modifier.fillMaxSize()

fun c(modifier: Modifier): Modifier = modifier.fillMaxWidth()

fun d(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
