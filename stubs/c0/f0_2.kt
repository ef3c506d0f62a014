// Stands for androidx.compose.material3.ColorScheme: a = background.
package c0

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

class f0_2(@JvmField val scheme: ColorScheme) {
    /**
     * Exposes only background, unlike the full ColorScheme, which has many more colors.
     */
    @JvmName("a")
    fun a(): Color = scheme.background
}
