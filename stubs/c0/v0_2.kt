// Stands for androidx.compose.material3.Icon(ImageVector, ...).
@file:JvmName("v0_2")

package c0

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
@JvmName("b")
fun b(
    imageVector: z0.c_2,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) = Icon(imageVector.vector, contentDescription, modifier, tint)
