/*
 * Draws the theme toggle icon from two lazily built vectors held in file-level caches. Each
 * composition picks lightModeIcon or darkModeIcon from the instance's fixed isDarkTheme and builds
 * that shape only if its cache is still null. It always tints the result accentIndigo. The two
 * caches fill independently, so a screen that only ever shows one theme never builds the other
 * shape.
 */
package online.garvira.vpn.presentation.profile

import q0.p
import q0.*
import androidx.compose.ui.graphics.vector.ImageVector

import androidx.compose.ui.graphics.SolidColor
import n0.k1_2
import online.garvira.vpn.presentation.common.accentIndigo
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

// Icons built here once, then reused
private var lightModeIcon: ImageVector? = null
/**
 * Stays null until a ThemeModeIcon with isDarkTheme false composes; the sun cache above fills only
 * on the true branch.
 */
private var darkModeIcon: ImageVector? = null

/**
 * Composable icon for the theme toggle: a sun while dark theme is on, a moon otherwise.
 */
internal class ThemeModeIcon(private val isDarkTheme: Boolean) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the low two bits of changed are 0b10 and x() is true: changed = 6 has
        // low bits 0b10, while changed = 1 redraws.
        if (changed and 0b11 != 0b10 || !(composer as Composer).x()) {
            val icon = if (isDarkTheme) {
                // Material "Filled.LightMode" icon, built once and cached
                lightModeIcon ?: run {
                    // Both shapes use a 24 dp square on a 24-unit viewport, so each path
                    // coordinate equals one dp.
                    val builder = ImageVector.Builder("Filled.LightMode", 24.dp, 24.dp, 24f, 24f)
                    val defaultFillType = DefaultFillType
                    val fill = SolidColor(Color.Black)
                    val path = PathBuilder()
                    // Sun disc: a circle of radius 5 centred on (12, 12), drawn from its top point
                    // with one curve and three reflected curves.
                    path.moveTo(12.0f, 7.0f)
                    path.curveToRelative(-2.76f, 0.0f, -5.0f, 2.24f, -5.0f, 5.0f)
                    path.reflectiveCurveToRelative(2.24f, 5.0f, 5.0f, 5.0f)
                    path.reflectiveCurveToRelative(5.0f, -2.24f, 5.0f, -5.0f)
                    path.reflectiveCurveTo(14.76f, 7.0f, 12.0f, 7.0f)
                    path.lineTo(12.0f, 7.0f)
                    path.close()
                    // Left ray: a bar with rounded ends spanning x 1 to 5 at y 11 to 13; the next
                    // subpath repeats it on the right from x 19 to 23.
                    path.moveTo(2.0f, 13.0f)
                    path.lineToRelative(2.0f, 0.0f)
                    path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                    path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f)
                    path.lineToRelative(-2.0f, 0.0f)
                    path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
                    path.reflectiveCurveTo(1.45f, 13.0f, 2.0f, 13.0f)
                    path.close()
                    path.moveTo(20.0f, 13.0f)
                    path.lineToRelative(2.0f, 0.0f)
                    path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                    path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f)
                    path.lineToRelative(-2.0f, 0.0f)
                    path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
                    path.reflectiveCurveTo(19.45f, 13.0f, 20.0f, 13.0f)
                    path.close()
                    // Top ray: the same rounded bar stood upright, spanning y 1 to 5 at x 11 to
                    // 13. verticalLineTo(2.0f) is absolute, so it returns to y 2 before the
                    // rounded end.
                    path.moveTo(11.0f, 2.0f)
                    path.verticalLineToRelative(2.0f)
                    path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                    path.reflectiveCurveToRelative(1.0f, -0.45f, 1.0f, -1.0f)
                    path.verticalLineTo(2.0f)
                    path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                    path.reflectiveCurveTo(11.0f, 1.45f, 11.0f, 2.0f)
                    path.close()
                    // Bottom ray spanning y 19 to 23. Its return leg uses
                    // verticalLineToRelative(-2.0f), and an absolute curveTo closes it back at
                    // (11, 20).
                    path.moveTo(11.0f, 20.0f)
                    path.verticalLineToRelative(2.0f)
                    path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                    path.reflectiveCurveToRelative(1.0f, -0.45f, 1.0f, -1.0f)
                    path.verticalLineToRelative(-2.0f)
                    path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                    path.curveTo(11.45f, 19.0f, 11.0f, 19.45f, 11.0f, 20.0f)
                    path.close()
                    // Four diagonal rays follow, one per corner, starting here in the upper left
                    // at (5.99, 4.58). Each is two rounded ends joined by a 1.06, 1.06 diagonal
                    // step.
                    path.moveTo(5.99f, 4.58f)
                    path.curveToRelative(-0.39f, -0.39f, -1.03f, -0.39f, -1.41f, 0.0f)
                    path.curveToRelative(-0.39f, 0.39f, -0.39f, 1.03f, 0.0f, 1.41f)
                    path.lineToRelative(1.06f, 1.06f)
                    path.curveToRelative(0.39f, 0.39f, 1.03f, 0.39f, 1.41f, 0.0f)
                    path.reflectiveCurveToRelative(0.39f, -1.03f, 0.0f, -1.41f)
                    path.lineTo(5.99f, 4.58f)
                    path.close()
                    path.moveTo(18.36f, 16.95f)
                    path.curveToRelative(-0.39f, -0.39f, -1.03f, -0.39f, -1.41f, 0.0f)
                    path.curveToRelative(-0.39f, 0.39f, -0.39f, 1.03f, 0.0f, 1.41f)
                    path.lineToRelative(1.06f, 1.06f)
                    path.curveToRelative(0.39f, 0.39f, 1.03f, 0.39f, 1.41f, 0.0f)
                    path.curveToRelative(0.39f, -0.39f, 0.39f, -1.03f, 0.0f, -1.41f)
                    path.lineTo(18.36f, 16.95f)
                    path.close()
                    // The upper-right and lower-left rays step by (-1.06, 1.06), the opposite
                    // diagonal to the two before.
                    path.moveTo(19.42f, 5.99f)
                    path.curveToRelative(0.39f, -0.39f, 0.39f, -1.03f, 0.0f, -1.41f)
                    path.curveToRelative(-0.39f, -0.39f, -1.03f, -0.39f, -1.41f, 0.0f)
                    path.lineToRelative(-1.06f, 1.06f)
                    path.curveToRelative(-0.39f, 0.39f, -0.39f, 1.03f, 0.0f, 1.41f)
                    path.reflectiveCurveToRelative(1.03f, 0.39f, 1.41f, 0.0f)
                    path.lineTo(19.42f, 5.99f)
                    path.close()
                    path.moveTo(7.05f, 18.36f)
                    path.curveToRelative(0.39f, -0.39f, 0.39f, -1.03f, 0.0f, -1.41f)
                    path.curveToRelative(-0.39f, -0.39f, -1.03f, -0.39f, -1.41f, 0.0f)
                    path.lineToRelative(-1.06f, 1.06f)
                    path.curveToRelative(-0.39f, 0.39f, -0.39f, 1.03f, 0.0f, 1.41f)
                    path.reflectiveCurveToRelative(1.03f, 0.39f, 1.41f, 0.0f)
                    path.lineTo(7.05f, 18.36f)
                    path.close()
                    // The disc and all eight ray subpaths share one node list, so the whole sun is
                    // a single path filled with one SolidColor.
                    builder.addPath(path.nodes, fill = fill)
                    // Storing the built vector before returning it lets later compositions skip
                    // the path construction above.
                    builder.build().also {
                        lightModeIcon = it
                    }
                }
            } else {
                // Material "Filled.DarkMode" icon, built once and cached
                darkModeIcon ?: run {
                    val builder = ImageVector.Builder("Filled.DarkMode", 24.dp, 24.dp, 24f, 24f)
                    val defaultFillType = DefaultFillType
                    val fill = SolidColor(Color.Black)
                    val path = PathBuilder()
                    // Moon: starts at the top of a radius-9 circle around (12, 12) and sweeps
                    // through the left and bottom to (21, 12).
                    path.moveTo(12.0f, 3.0f)
                    path.curveToRelative(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f)
                    path.reflectiveCurveToRelative(4.03f, 9.0f, 9.0f, 9.0f)
                    path.reflectiveCurveToRelative(9.0f, -4.03f, 9.0f, -9.0f)
                    // From (21, 12) the outline rises to (20.9, 10.64), then cuts inward: a
                    // radius-5.4 arc carves the notch in the upper right, and a last curve returns
                    // to (12, 3).
                    path.curveToRelative(0.0f, -0.46f, -0.04f, -0.92f, -0.1f, -1.36f)
                    path.curveToRelative(-0.98f, 1.37f, -2.58f, 2.26f, -4.4f, 2.26f)
                    path.curveToRelative(-2.98f, 0.0f, -5.4f, -2.42f, -5.4f, -5.4f)
                    path.curveToRelative(0.0f, -1.81f, 0.89f, -3.42f, 2.26f, -4.4f)
                    path.curveTo(12.92f, 3.04f, 12.46f, 3.0f, 12.0f, 3.0f)
                    path.lineTo(12.0f, 3.0f)
                    path.close()
                    builder.addPath(path.nodes, fill = fill)
                    builder.build().also {
                        darkModeIcon = it
                    }
                }
            }

            // Only the shape depends on isDarkTheme; the tint is accentIndigo in both cases.
            k1_2.b(
                icon, null, null,
                accentIndigo,
                composer,
                48, 4
            )
        } else {
            (composer as Composer).skipToGroupEnd()
        }
    }
}
