/*
 * Draws the auto-connect power icon. The vector is built into the file-level powerIcon on the
 * first composition and reused afterwards. Each composition tints it greenOnline or textDim from
 * the shared MutableState via isAutoConnectOn.
 */
package online.garvira.vpn.presentation.profile

import q0.p
import q0.*
import androidx.compose.ui.graphics.vector.ImageVector

import androidx.compose.ui.graphics.SolidColor
import n0.k1_2
import online.garvira.vpn.presentation.common.greenOnline
import online.garvira.vpn.presentation.common.textDim
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

// Icons built here once, then reused
private var powerIcon: ImageVector? = null

/**
 * Composable power icon, tinted by the auto-connect state.
 */
internal class PowerIcon(private val autoConnectOn: MutableState<Boolean>) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when (changed and 0b11) equals 0b10 and x() is true; any other low-bit value
        // redraws.
        if (changed and 0b11 != 0b10 || !(composer as Composer).x()) {
            // Material "Filled.PowerSettingsNew" icon, built once and cached
            val icon = powerIcon ?: run {
                // 24 by 24 dp on a 24 by 24 viewport, so one path unit equals one dp.
                val builder = ImageVector.Builder("Filled.PowerSettingsNew", 24.dp, 24.dp, 24f, 24f)
                val defaultFillType = DefaultFillType
                val fill = SolidColor(Color.Black)
                val path = PathBuilder()
                // Stem: a 2-wide rectangle from x 11 to 13, y 3 to 13, closed back at its start.
                path.moveTo(13.0f, 3.0f)
                path.horizontalLineToRelative(-2.0f)
                path.verticalLineToRelative(10.0f)
                path.horizontalLineToRelative(2.0f)
                path.lineTo(13.0f, 3.0f)
                path.close()
                // Open ring: from (17.83, 5.17), an inner arc of radius 7 and an outer arc of
                // radius 9 around (12, 12) form a band with a gap at the top where the stem sits.
                path.moveTo(17.83f, 5.17f)
                path.lineToRelative(-1.42f, 1.42f)
                path.curveTo(17.99f, 7.86f, 19.0f, 9.81f, 19.0f, 12.0f)
                path.curveToRelative(0.0f, 3.87f, -3.13f, 7.0f, -7.0f, 7.0f)
                path.reflectiveCurveToRelative(-7.0f, -3.13f, -7.0f, -7.0f)
                path.curveToRelative(0.0f, -2.19f, 1.01f, -4.14f, 2.58f, -5.42f)
                path.lineTo(6.17f, 5.17f)
                path.curveTo(4.23f, 6.82f, 3.0f, 9.26f, 3.0f, 12.0f)
                path.curveToRelative(0.0f, 4.97f, 4.03f, 9.0f, 9.0f, 9.0f)
                path.reflectiveCurveToRelative(9.0f, -4.03f, 9.0f, -9.0f)
                path.curveToRelative(0.0f, -2.74f, -1.23f, -5.18f, -3.17f, -6.83f)
                path.close()
                builder.addPath(path.nodes, fill = fill)
                builder.build().also { powerIcon = it }
            }

            // Only the tint follows the switch; every PowerIcon instance shares the one cached
            // vector.
            k1_2.b(
                icon, null, null,
                if (isAutoConnectOn(autoConnectOn)) greenOnline else textDim,
                composer,
                48, 4
            )
        } else {
            (composer as Composer).skipToGroupEnd()
        }
    }
}
