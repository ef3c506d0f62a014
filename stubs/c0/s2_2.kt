// Stands for androidx.compose.material3.Typography: b = displayMedium, j = bodyLarge.
package c0

import androidx.compose.material3.Typography

class s2_2(typography: Typography) {
    @JvmField val b = q1.z_2(typography.displayMedium)

    @JvmField val j = q1.z_2(typography.bodyLarge)
}
