// Stands for androidx.compose.ui.unit.Density.
package c2

import androidx.compose.ui.unit.Density

class c_2(@JvmField val density: Density)
