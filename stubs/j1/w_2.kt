/*
 * Stand-in for the shrinker-renamed, merged Color statics: b(alpha, color) is
 * color.copy(alpha = alpha) (arguments reordered, JVM name mangled).
 */
package j1

import androidx.compose.ui.graphics.Color
import shrunk.color

object w_2 {
    @JvmStatic
    @JvmName("b")
    fun b(alpha: Float, color: Any?): Color = color(color).copy(alpha = alpha)
}
