// Stands for androidx.compose.ui.layout.MeasurePolicy.
package i1

import androidx.compose.ui.layout.MeasurePolicy

class c0_2(@JvmField val policy: MeasurePolicy)
