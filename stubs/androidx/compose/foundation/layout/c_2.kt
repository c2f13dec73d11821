/*
 * Stand-in for the shrinker-renamed foundation-layout SizeKt (JVM names mangled; callers pass dp
 * values as numbers): b fillMaxSize(), c fillMaxWidth(fraction), d height, i size, m width.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import shrunk.dp

object c_2 {
    @JvmField
    val b: Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun d(modifier: Modifier, height: Number): Modifier = modifier.height(dp(height))

    @JvmStatic
    fun i(modifier: Modifier, size: Number): Modifier = modifier.size(dp(size))

    @JvmStatic
    fun m(modifier: Modifier, width: Number): Modifier = modifier.width(dp(width))
}
