// Stands for androidx.compose.ui.graphics.Color.Black (b).
@file:JvmName("s_2")

package v0

import androidx.compose.ui.graphics.Color

@JvmField val b: Long = Color.Black.value.toLong()
