/*
 * Stand-in for the shrinker-renamed foundation RoundedCornerShapeKt: a(size) is
 * RoundedCornerShape(size.dp) (JVM name mangled; callers pass the dp value as a number).
 */
package f0

import androidx.compose.foundation.shape.RoundedCornerShape
import shrunk.dp

object e_2 {
    @JvmStatic
    fun a(size: Number): RoundedCornerShape = RoundedCornerShape(dp(size))
}
