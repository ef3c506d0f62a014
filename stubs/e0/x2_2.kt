// Stands for androidx.compose.runtime.CompositionLocal.
package e0

import androidx.compose.runtime.CompositionLocal

class x2_2(@JvmField val local: CompositionLocal<*>)
