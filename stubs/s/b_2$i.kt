// Stands for androidx.compose.foundation.layout.Arrangement.Vertical.
package s

import androidx.compose.foundation.layout.Arrangement

class `b_2$i`(@JvmField val arrangement: Arrangement.Vertical)
