// Stands for androidx.compose.material3.Surface (not clickable), content given as a ComposableLambda.
@file:JvmName("p1_2")

package c0

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * contentColor, shadowElevation and border are not taken; Material 3's Surface uses its defaults.
 */
@Suppress("UNCHECKED_CAST")
@Composable
@JvmName("a")
fun a(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color = MaterialTheme.colorScheme.surface,
    tonalElevation: Dp = 0.dp,
    content: l0.a_2,
) = Surface(
    modifier = modifier,
    shape = shape,
    color = color,
    tonalElevation = tonalElevation,
    content = content.lambda as @Composable () -> Unit,
)
