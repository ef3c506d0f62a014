// Stands for androidx.compose.foundation.layout.Arrangement: a = Arrangement.Top, h_2 = Arrangement.spacedBy(space, alignment).
package s

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

class b_2 {
    class h_2(space: Float, alignment: Alignment.Vertical) {
        /**
         * The space is a plain Float here, read as dp, where spacedBy takes a Dp.
         */
        @JvmField val arrangement: Arrangement.Vertical = Arrangement.spacedBy(space.dp, alignment)
    }

    companion object {
        @JvmField val a = `b_2$i`(Arrangement.Top)
    }
}
