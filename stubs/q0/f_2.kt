// Stands for androidx.compose.ui.Modifier; a_2.v = its companion, the empty Modifier.
package q0

import androidx.compose.ui.Modifier

open class f_2(modifier: Modifier) : Modifier by modifier {
    class a_2 private constructor() : f_2(Modifier) {
        companion object {
            @JvmField val v = a_2()
        }
    }
}
