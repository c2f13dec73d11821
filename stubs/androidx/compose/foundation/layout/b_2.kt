/*
 * Stand-in for the shrinker-renamed foundation-layout PaddingKt (JVM names mangled; callers pass
 * dp values as numbers): h is padding(all), i padding(horizontal, vertical), k the
 * padding(start, top, end, bottom) default-argument form, whose mask marks the sides left out.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import shrunk.dp

object b_2 {
    @JvmStatic
    fun h(modifier: Modifier, all: Number): Modifier = modifier.padding(dp(all))

    @JvmStatic
    fun i(modifier: Modifier, horizontal: Number, vertical: Number): Modifier =
        modifier.padding(horizontal = dp(horizontal), vertical = dp(vertical))

    @JvmStatic
    fun k(modifier: Modifier, start: Number, top: Number, end: Number, bottom: Number, defaults: Int): Modifier =
        modifier.padding(
            start = if (defaults and 1 != 0) 0.dp else dp(start),
            top = if (defaults and 2 != 0) 0.dp else dp(top),
            end = if (defaults and 4 != 0) 0.dp else dp(end),
            bottom = if (defaults and 8 != 0) 0.dp else dp(bottom),
        )
}
