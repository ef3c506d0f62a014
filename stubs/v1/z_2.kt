// Stands for androidx.compose.ui.text.font.FontWeight: D = FontWeight.Bold.
package v1

import androidx.compose.ui.text.font.FontWeight

class z_2(@JvmField val weight: FontWeight) {
    companion object {
        @JvmField val D = z_2(FontWeight.Bold)
    }
}
