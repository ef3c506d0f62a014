// Stands for androidx.compose.ui.graphics.vector.ImageVector; a_2 = its Builder (d = build, c = addPath).
package z0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.DefaultTintBlendMode
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

class c_2(@JvmField val vector: ImageVector) {
    // defaults has bit 5 set for the default tint and bit 7 for the default autoMirror. BlendMode has no public
    // constructor from its int, so the blend mode is always the default one (bit 6, the only one passed here).
    class a_2(
        name: String,
        defaultWidth: Float,
        defaultHeight: Float,
        viewportWidth: Float,
        viewportHeight: Float,
        tintColor: Long,
        @Suppress("UNUSED_PARAMETER") tintBlendMode: Int,
        autoMirror: Boolean,
        defaults: Int,
    ) {
        private val builder = ImageVector.Builder(
            name,
            defaultWidth.dp,
            defaultHeight.dp,
            viewportWidth,
            viewportHeight,
            if (defaults and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
            DefaultTintBlendMode,
            defaults and 128 == 0 && autoMirror,
        )

        fun d(): c_2 = c_2(builder.build())

        companion object {
            @JvmStatic
            fun c(builder: a_2, pathData: List<PathNode>, pathFillType: Int, fill: v0.l0_2) {
                builder.builder.addPath(pathData, if (pathFillType == 1) PathFillType.EvenOdd else PathFillType.NonZero, fill = fill.brush)
            }
        }
    }
}
