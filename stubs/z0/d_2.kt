// Stands for androidx.compose.ui.graphics.vector.PathBuilder: a = its nodes, each call adds the PathNode that PathBuilder adds.
package z0

import androidx.compose.ui.graphics.vector.PathNode

class d_2 {
    @JvmField val a = ArrayList<PathNode>()

    /**
     * Each call returns ArrayList.add's Boolean, not the builder that PathBuilder returns for
     * chaining.
     */
    fun g(x: Float, y: Float) = a.add(PathNode.MoveTo(x, y))

    fun f(dx: Float, dy: Float) = a.add(PathNode.RelativeLineTo(dx, dy))

    fun h(y: Float) = a.add(PathNode.VerticalTo(y))

    fun i(dy: Float) = a.add(PathNode.RelativeVerticalTo(dy))

    fun d(x: Float) = a.add(PathNode.HorizontalTo(x))

    fun e(dx: Float) = a.add(PathNode.RelativeHorizontalTo(dx))

    fun c(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
        a.add(PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3))

    fun a(node: f_2) = a.add(node.node)

    fun b() = a.add(PathNode.Close)
}
