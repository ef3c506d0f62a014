/*
 * Supplies a light Material 3 colour scheme to everything inside appTheme. Only the primary colour
 * and the text drawn on it differ from the library defaults.
 */
package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private val appColors = lightColorScheme(
    primary = Color(0xFF3F51B5),
    onPrimary = Color.White,
)

/**
 * The app's MaterialTheme: a light scheme with white text on the primary colour.
 */
@Composable
fun appTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = appColors, content = content)
}
