// Stands for androidx.compose.ui.unit.LayoutDirection.
package c2

import androidx.compose.ui.unit.LayoutDirection

class l_2(@JvmField val layoutDirection: LayoutDirection)
