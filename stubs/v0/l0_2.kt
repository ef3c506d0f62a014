// Stands for androidx.compose.ui.graphics.SolidColor.
package v0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

class l0_2(color: Long) {
    /**
     * The Long is Color's raw packed value, not a Color as SolidColor takes.
     */
    @JvmField val brush = SolidColor(Color(color.toULong()))
}
