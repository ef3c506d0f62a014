// Stands for androidx.compose.ui.text.TextStyle.
package q1

import androidx.compose.ui.text.TextStyle

class z_2(@JvmField val style: TextStyle)
