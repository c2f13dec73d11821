/*
 * Renders the content of a share button row: a share vector, a z.c_2.a call with 8, and the
 * SemiBold S.shareLink text. The vector is built on first use from a path of viewport coordinates
 * and stored in the file-level shareIcon. Later invocations and recompositions therefore reuse the
 * same ImageVector instead of rebuilding it. Like the other referral bodies, it returns early when
 * the composer allows skipping.
 */
package online.garvira.vpn.presentation.referral

import q0.p
import q0.*
import androidx.compose.foundation.layout.c_2

import androidx.compose.ui.Modifier

import androidx.compose.ui.graphics.SolidColor

import kotlin.Function3

import n0.a5_2
import n0.k1_2

import androidx.compose.ui.text.font.FontWeight

import online.garvira.vpn.data.local.S

import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector

import androidx.compose.runtime.Composer


import kotlin.Unit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

// Icons built here once, then reused
private var shareIcon: ImageVector? = null

/* used by: ReferralScreen.kt */
internal object ReferralScreenLambda3 : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(button: RowScope, composer: Composer, flags: Int): Unit {
        // For example, flags 0x10 gives 0x10 and 0x11 = 16; only then is composer.x() consulted.
        if ((flags and 0x11) == 16) {
            if (composer.x()) {
                composer.skipToGroupEnd()
                return Unit
            }
        }
        // A null cache means nothing has been built yet, so the path below runs once and is
        // skipped after that.
        var icon: ImageVector? = shareIcon
        if (icon == null) {
            // The default size of 24.dp matches the 24 by 24 viewport, so one path unit maps to
            // one dp at that size.
            val builder = ImageVector.Builder("Filled.Share", 24.dp, 24.dp, 24f, 24f)
            val unused = DefaultFillType
            val brush = SolidColor(Color.Black)
            val path = PathBuilder()
            // Relative commands offset from the current point. The next curve starts at (18,
            // 16.08) and ends at 18 - 1.96, 16.08 + 0.77 = (16.04, 16.85).
            path.moveTo(18.0f, 16.08f)
            path.curveToRelative(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f)
            path.lineTo(8.91f, 12.7f)
            path.curveToRelative(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f)
            // Reflective curves mirror the previous curve's second control point as their first,
            // so only the second control point and the end point are given.
            path.reflectiveCurveToRelative(-0.04f, -0.47f, -0.09f, -0.7f)
            path.lineToRelative(7.05f, -4.11f)
            path.curveToRelative(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f)
            path.curveToRelative(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f)
            path.reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f)
            path.reflectiveCurveToRelative(-3.0f, 1.34f, -3.0f, 3.0f)
            path.curveToRelative(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f)
            path.lineTo(8.04f, 9.81f)
            path.curveTo(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f)
            path.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
            path.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f)
            path.curveToRelative(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f)
            path.lineToRelative(7.12f, 4.16f)
            path.curveToRelative(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f)
            path.curveToRelative(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f)
            path.curveToRelative(1.61f, 0.0f, 2.92f, -1.31f, 2.92f, -2.92f)
            path.reflectiveCurveToRelative(-1.31f, -2.92f, -2.92f, -2.92f)
            path.close()
            builder.addPath(path.nodes, fill = brush)
            icon = builder.build()
            // Storing the built vector here is what lets later calls skip the path construction.
            shareIcon = icon
        }
        val size = 18f
        val modifier = Modifier.Companion
        k1_2.b(icon, null, c_2.i(modifier, size), 0L, composer, 432, 8)
        z.c_2.a(c_2.m(modifier, 8), composer)
        a5_2.b(S.shareLink, null, 0L, 0L, FontWeight.SemiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0,
                131038)
        return Unit
    }
}
