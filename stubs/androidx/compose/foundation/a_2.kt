/*
 * Stand-in for the shrinker-renamed, merged foundation ClickableKt and BackgroundKt (JVM names
 * mangled): e is the clickable(enabled, onClickLabel, role, onClick) default-argument form with
 * role dropped, whose mask marks what was left out; b is background(color, shape).
 */
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import shrunk.color

object a_2 {
    @JvmStatic
    fun e(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, defaults: Int): Modifier =
        modifier.clickable(
            enabled = if (defaults and 1 != 0) true else enabled,
            onClickLabel = if (defaults and 2 != 0) null else onClickLabel,
            onClick = onClick,
        )

    @JvmStatic
    fun b(modifier: Modifier, color: Any?, shape: Shape): Modifier = modifier.background(color(color), shape)
}
