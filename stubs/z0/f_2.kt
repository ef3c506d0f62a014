// Stands for androidx.compose.ui.graphics.vector.PathNode: e_2 = LineTo, n_2 = RelativeMoveTo.
package z0

import androidx.compose.ui.graphics.vector.PathNode

open class f_2(@JvmField val node: PathNode) {
    class e_2(x: Float, y: Float) : f_2(PathNode.LineTo(x, y))

    class n_2(dx: Float, dy: Float) : f_2(PathNode.RelativeMoveTo(dx, dy))
}
