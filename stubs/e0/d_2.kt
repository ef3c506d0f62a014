// Stands for androidx.compose.runtime.Applier.
package e0

import androidx.compose.runtime.Applier

class d_2(@JvmField val applier: Applier<*>)
