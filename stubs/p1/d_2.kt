/*
 * Stand-in for the shrinker-renamed ImageVector.Builder as the inlined material icons use it:
 * d_2(name) is Builder(name, 24.dp, 24.dp, 24f, 24f); a(builder, nodes, fill) adds a path with
 * the icons' defaults; b() builds.
 */
package p1

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

class d_2(name: String) {
    private val builder = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)

    fun b(): ImageVector = builder.build()

    companion object {
        @JvmStatic
        fun a(builder: d_2, nodes: List<PathNode>, fill: Brush) {
            builder.builder.addPath(nodes, fill = fill)
        }
    }
}
