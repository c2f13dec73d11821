/*
 * Holds a fixed set of lambdas, one val each inside an object, which Kotlin creates once when the
 * object is first used, so every caller gets the same function instance. Each lambda takes a
 * Composer and an int mask. When the mask test and composer.x() both pass, it calls
 * skipToGroupEnd. Otherwise it passes fixed labels, colors and font weights to a5_2.b, or icons to
 * k1_2.b. Two lambdas build vector icons on their first non-skipped run and store them in the
 * file-level vars, which later runs reuse.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package online.garvira.vpn.browser

import q0.p
import q0.*
import androidx.compose.foundation.layout.c_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import kotlin.Function2
import kotlin.Function3
import n0.a5_2
import androidx.compose.material3.Typography
import n0.g5_2
import n0.k1_2
import androidx.compose.ui.text.font.FontWeight
import online.garvira.vpn.data.local.S
import online.garvira.vpn.presentation.common.accentIndigo
import online.garvira.vpn.presentation.common.redOffline
import online.garvira.vpn.presentation.common.textDim
import online.garvira.vpn.presentation.common.textPrimary
import online.garvira.vpn.vpn.CyberVpnService
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.runtime.Composer
import y0.a_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Lock
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

// Icons built here once, then reused
private var moreVertIcon: ImageVector? = null
/**
 * Stays null until lambda_12 first runs its else branch; moreVertIcon plays the same role for
 * lambda_8.
 */
private var homeIcon: ImageVector? = null

/**
 * Each val is set in declaration order when the object is first accessed, and every later read
 * returns that same lambda.
 */
object ComposableSingletonsBrowserScreenKt {
    /**
     * In the two-argument form, only the low two bits of changed are tested: changed = 2 gives 2
     * and 3 = 2, so with composer.x() true the group is skipped, while changed = 3 gives 3 and
     * falls through. This lambda has no else branch, so it does nothing else in either case.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> = a_2(-1154203584, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && (composer as Composer).x()) {
            (composer as Composer).skipToGroupEnd()
        }
    }, false)

    /**
     * The RowScope form masks with 0x11 instead, so a skip needs bit 4 set and bit 0 clear:
     * changed = 16 or 18 can skip, but 17 cannot, because 17 and 0x11 = 17.
     */
    internal val lambda_2: Function3<RowScope, Composer, Int, Unit> = a_2(-1940521567, { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && (composer as Composer).x()) {
            (composer as Composer).skipToGroupEnd()
        } else {
            // Passes a fixed literal with textDim, where lambda_11 passes S.cancel with
            // redOffline.
            a5_2.b("Cancel", null, textDim, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066)
        }
    }, false)

    internal val lambda_3: Function2<Composer, Int, Unit> = a_2(-960054084, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && (composer as Composer).x()) {
            (composer as Composer).skipToGroupEnd()
        } else {
            a5_2.b("\uD83E\uDDC5 Tor Connection", null, Color(4286400152L), 0L, FontWeight.Bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196998, 0, 131034)
        }
    }, false)

    internal val lambda_4: Function3<RowScope, Composer, Int, Unit> = a_2(-354170187, { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && (composer as Composer).x()) {
            (composer as Composer).skipToGroupEnd()
        } else {
            // The label is chosen again on every non-skipped run, not once at object creation.
            // isConnected() true selects the "Tor over VPN (recommended)" text and false selects
            // the "Connect with bridge" text, so the label follows the service state at that
            // moment.
            a5_2.b(if (CyberVpnService.isConnected()) "\uD83D\uDD12 Tor over VPN (recommended)" else "\uD83C\uDF09 Connect with bridge", null, 0L, 0L, FontWeight.SemiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038)
        }
    }, false)

    internal val lambda_5: Function3<RowScope, Composer, Int, Unit> = a_2(504423710, { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && (composer as Composer).x()) {
            (composer as Composer).skipToGroupEnd()
        } else {
            // Repeats the Color(4286400152L) literal from lambda_3, so changing one of them leaves
            // the other as it was.
            a5_2.b("Direct (without bridge)", null, Color(4286400152L), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066)
        }
    }, false)

    internal val lambda_6: Function2<Composer, Int, Unit> = a_2(269933388, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && (composer as Composer).x()) {
            (composer as Composer).skipToGroupEnd()
        } else {
            // Unlike the other text lambdas, this one reads the Typography through
            // composer.consume(g5_2.a) and passes its bodySmall style, with 65530 as the last int.
            a5_2.b("obfs4 IP:PORT FINGERPRINT cert=... iat-mode=0", null, textDim, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((composer as Composer).consume(g5_2.a) as Typography).bodySmall, composer, 6, 0, 65530)
        }
    }, false)

    internal val lambda_7: Function3<RowScope, Composer, Int, Unit> = a_2(-2079265219, { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && (composer as Composer).x()) {
            (composer as Composer).skipToGroupEnd()
        } else {
            a5_2.b("Connect with bridges", null, 0L, 0L, FontWeight.SemiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038)
        }
    }, false)

    internal val lambda_8: Function2<Composer, Int, Unit> = a_2(-1099540915, { composer: Composer, changed: Int ->
        var icon: ImageVector?
        if ((changed and 3) == 2 && (composer as Composer).x()) {
            (composer as Composer).skipToGroupEnd()
        } else {
            // Builds the "Filled.MoreVert" vector once and keeps it in the shared cache
            val cachedMoreVert = moreVertIcon
            // Null only before the first non-skipped run. After that the stored vector is reused
            // and none of the path steps below run again.
            if (cachedMoreVert == null) {
                // A 24 dp default size over a 24 by 24 viewport, so at default size one viewport
                // unit equals one dp.
                val builderFilled = ImageVector.Builder("Filled.MoreVert", 24.dp, 24.dp, 24f, 24f)
                val fillType = DefaultFillType
                val solidColor = SolidColor(Color.Black)
                val nodesB = PathBuilder()
                // Three closed subpaths follow, each a radius-2 circle made of one relative curve
                // plus three reflective curves. Their centers are (12,6), (12,12) and (12,18); for
                // example, the first goes from (12,8) to (14,6), (12,4), (10,6) and back to
                // (12,8).
                nodesB.moveTo(12.0f, 8.0f)
                nodesB.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                nodesB.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
                nodesB.reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f)
                nodesB.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
                nodesB.close()
                nodesB.moveTo(12.0f, 10.0f)
                nodesB.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                nodesB.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
                nodesB.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
                nodesB.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
                nodesB.close()
                nodesB.moveTo(12.0f, 16.0f)
                nodesB.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                nodesB.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
                nodesB.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
                nodesB.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
                nodesB.close()
                // All three subpaths go into one path with the black SolidColor fill.
                builderFilled.addPath(nodesB.nodes, fill = solidColor)
                icon = builderFilled.build()
                // Storing the vector here is what sends later runs into the else branch.
                moreVertIcon = icon
            } else {
                icon = cachedMoreVert
            }
            // Passes the vector, a modifier from c_2.i with 20f, and textPrimary, with 432 and 0
            // as the last two ints; lambda_10 uses the same ints with 16f.
            k1_2.b(icon, null, c_2.i(Modifier.Companion, 20f), textPrimary, composer, 432, 0)
        }
    }, false)

    internal val lambda_9: Function2<Composer, Int, Unit> = a_2(-2082236507, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && (composer as Composer).x()) {
            (composer as Composer).skipToGroupEnd()
        } else {
            // Passes null for the modifier and ends with 48, 4 rather than 432, 0, the same pair
            // lambda_12 uses.
            k1_2.b(Icons.Filled.Add, null, null, accentIndigo, composer, 48, 4)
        }
    }, false)

    internal val lambda_10: Function2<Composer, Int, Unit> = a_2(1373340717, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && (composer as Composer).x()) {
            (composer as Composer).skipToGroupEnd()
        } else {
            k1_2.b(Icons.Filled.Lock, null, c_2.i(Modifier.Companion, 16f), textDim, composer, 432, 0)
        }
    }, false)

    internal val lambda_11: Function3<RowScope, Composer, Int, Unit> = a_2(-2116051350, { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && (composer as Composer).x()) {
            (composer as Composer).skipToGroupEnd()
        } else {
            // S.cancel is read on each non-skipped run, so the value it holds at that moment is
            // the one passed.
            a5_2.b(S.cancel, null, redOffline, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066)
        }
    }, false)

    internal val lambda_12: Function2<Composer, Int, Unit> = a_2(-473011145, { composer: Composer, changed: Int ->
        var icon: ImageVector?
        if ((changed and 3) == 2 && (composer as Composer).x()) {
            (composer as Composer).skipToGroupEnd()
        } else {
            // Builds the "Filled.Home" vector once and keeps it in the shared cache
            val cachedHome = homeIcon
            // Same build-once pattern as lambda_8, keyed on homeIcon instead of moreVertIcon.
            if (cachedHome == null) {
                val builderFilled = ImageVector.Builder("Filled.Home", 24.dp, 24.dp, 24f, 24f)
                val fillType = DefaultFillType
                val solidColor = SolidColor(Color.Black)
                val nodesB = PathBuilder()
                // One closed outline: from (10,20) up to (10,14), across to (14,14), down to
                // (14,20), across to (19,20), up to (19,12), right to (22,12), then straight lines
                // to the peak (12,3) and to (2,12), right to (5,12), down to (5,20), and closing
                // back to (10,20).
                nodesB.moveTo(10.0f, 20.0f)
                nodesB.verticalLineToRelative(-6.0f)
                nodesB.horizontalLineToRelative(4.0f)
                nodesB.verticalLineToRelative(6.0f)
                nodesB.horizontalLineToRelative(5.0f)
                nodesB.verticalLineToRelative(-8.0f)
                nodesB.horizontalLineToRelative(3.0f)
                nodesB.lineTo(12.0f, 3.0f)
                nodesB.lineTo(2.0f, 12.0f)
                nodesB.horizontalLineToRelative(3.0f)
                nodesB.verticalLineToRelative(8.0f)
                nodesB.close()
                builderFilled.addPath(nodesB.nodes, fill = solidColor)
                icon = builderFilled.build()
                homeIcon = icon
            } else {
                icon = cachedHome
            }
            k1_2.b(icon, null, null, textPrimary, composer, 48, 4)
        }
    }, false)
}
