/*
 * Holds the profile screen's composable lambdas as vals of one object, so each is created once
 * when the object is first initialised and then shared. Each lambda is passed to y0.a_2 with its
 * own integer and false. Eighteen take a Composer and an Int, and six also take a RowScope or
 * LazyItemScope first. Each one first tests its changed bits and may call skipToGroupEnd and
 * return early. Otherwise it passes an S member, a literal or an icon, along with a colour, to
 * a5_2.b or k1_2.b. Three icons are built from path data on first use and kept in the file-level
 * caches, and the rest use ready-made Icons.Filled vectors.
 */
package online.garvira.vpn.presentation.profile

import q0.p
import q0.*
import androidx.compose.ui.graphics.SolidColor
import n0.a5_2
import n0.k1_2
import androidx.compose.ui.text.font.FontWeight
import online.garvira.vpn.data.local.S
import online.garvira.vpn.presentation.common.accentIndigo
import online.garvira.vpn.presentation.common.redOffline
import online.garvira.vpn.presentation.common.textDim
import online.garvira.vpn.presentation.common.textPrimary
import online.garvira.vpn.presentation.common.textSecondary
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material.icons.filled.VpnLock
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.Function2
import kotlin.Function3
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

// Icons built here once, then reused
private var settingsIconCache: ImageVector? = null
/**
 * These fields are private to the file, so only the lambdas below can write them. None of those
 * lambdas ever sets one back to null, so once filled a cache keeps its vector for the rest of the
 * process.
 */
private var passwordIconCache: ImageVector? = null
/**
 * Only lambda_16 reads or writes this field, so the logout vector exists only after the logout row
 * has composed at least once.
 */
private var logoutIconCache: ImageVector? = null

/**
 * Composable lambdas of the profile screen, each created once and shared.
 */
internal object ComposableSingletonsProfileScreenKt {

    /** Settings icon. */
    internal val lambda_1: Function2<Composer, Int, Unit> = y0.a_2(
        1000776948,
        { composer: Composer, changed: Int ->
            if ((changed and 0x3) == 2 && (composer as Composer).x()) {
                (composer as Composer).skipToGroupEnd()
                // When the low two bits of changed equal 2 and composer.x() is true, the lambda
                // calls skipToGroupEnd() and returns without drawing. For example, changed = 2 gives 2 and 3 =
                // 2, so the early return is possible, while changed = 3 gives 3 and always draws.
                return@a_2
            }
            // The vector is built on first use and cached afterwards.
            var settingsIcon: ImageVector? = settingsIconCache
            // Only the first call to reach this point with an empty settingsIconCache builds the path. Later
            // calls reuse the stored vector, so edits to the path data show only in a fresh
            // process.
            if (settingsIcon == null) {
                // A 24 dp default size with a 24 by 24 viewport maps one path unit to one dp at
                // default size. For example, a coordinate of 19.14 lands 19.14 dp from the left
                // edge.
                val builder = ImageVector.Builder("Filled.Settings", 24.dp, 24.dp, 24f, 24f)
                val fillType = DefaultFillType
                // The black fill is fixed inside the vector. The only other colour in this lambda
                // is textPrimary, passed next to the vector when it is used.
                val fill = SolidColor(Color.Black)
                val path = PathBuilder()
                // The first subpath traces the outer gear. It starts at (19.14, 12.94) on the
                // right side, alternates short curves and straight segments around the teeth, and
                // returns to that same point before close().
                path.moveTo(19.14f, 12.94f)
                // Relative commands add to the current point, so inserting, removing or reordering
                // one shifts every later relative step until the next absolute lineTo or curveTo
                // resets the position.
                path.curveToRelative(0.04f, -0.3f, 0.06f, -0.61f, 0.06f, -0.94f)
                path.curveToRelative(0.0f, -0.32f, -0.02f, -0.64f, -0.07f, -0.94f)
                path.lineToRelative(2.03f, -1.58f)
                path.curveToRelative(0.18f, -0.14f, 0.23f, -0.41f, 0.12f, -0.61f)
                path.lineToRelative(-1.92f, -3.32f)
                path.curveToRelative(-0.12f, -0.22f, -0.37f, -0.29f, -0.59f, -0.22f)
                path.lineToRelative(-2.39f, 0.96f)
                path.curveToRelative(-0.5f, -0.38f, -1.03f, -0.7f, -1.62f, -0.94f)
                path.lineTo(14.4f, 2.81f)
                path.curveToRelative(-0.04f, -0.24f, -0.24f, -0.41f, -0.48f, -0.41f)
                path.horizontalLineToRelative(-3.84f)
                path.curveToRelative(-0.24f, 0.0f, -0.43f, 0.17f, -0.47f, 0.41f)
                path.lineTo(9.25f, 5.35f)
                path.curveTo(8.66f, 5.59f, 8.12f, 5.92f, 7.63f, 6.29f)
                path.lineTo(5.24f, 5.33f)
                path.curveToRelative(-0.22f, -0.08f, -0.47f, 0.0f, -0.59f, 0.22f)
                path.lineTo(2.74f, 8.87f)
                path.curveTo(2.62f, 9.08f, 2.66f, 9.34f, 2.86f, 9.48f)
                path.lineToRelative(2.03f, 1.58f)
                path.curveTo(4.84f, 11.36f, 4.8f, 11.69f, 4.8f, 12.0f)
                // reflectiveCurveToRelative mirrors the second control point of the curve just
                // before it, so this step depends on the absolute curveTo above and would bend
                // differently if that curve changed.
                path.reflectiveCurveToRelative(0.02f, 0.64f, 0.07f, 0.94f)
                path.lineToRelative(-2.03f, 1.58f)
                path.curveToRelative(-0.18f, 0.14f, -0.23f, 0.41f, -0.12f, 0.61f)
                path.lineToRelative(1.92f, 3.32f)
                path.curveToRelative(0.12f, 0.22f, 0.37f, 0.29f, 0.59f, 0.22f)
                path.lineToRelative(2.39f, -0.96f)
                path.curveToRelative(0.5f, 0.38f, 1.03f, 0.7f, 1.62f, 0.94f)
                path.lineToRelative(0.36f, 2.54f)
                path.curveToRelative(0.05f, 0.24f, 0.24f, 0.41f, 0.48f, 0.41f)
                path.horizontalLineToRelative(3.84f)
                path.curveToRelative(0.24f, 0.0f, 0.44f, -0.17f, 0.47f, -0.41f)
                path.lineToRelative(0.36f, -2.54f)
                path.curveToRelative(0.59f, -0.24f, 1.13f, -0.56f, 1.62f, -0.94f)
                path.lineToRelative(2.39f, 0.96f)
                path.curveToRelative(0.22f, 0.08f, 0.47f, 0.0f, 0.59f, -0.22f)
                path.lineToRelative(1.92f, -3.32f)
                path.curveToRelative(0.12f, -0.22f, 0.07f, -0.47f, -0.12f, -0.61f)
                path.lineTo(19.14f, 12.94f)
                path.close()
                // The second subpath is a circle of radius 3.6 around (12, 12). It starts at the
                // bottom (12, 15.6), goes through (8.4, 12), (12, 8.4) and (15.6, 12), and returns
                // to the start. Each of the last three quarters reflects the one before it.
                path.moveTo(12.0f, 15.6f)
                path.curveToRelative(-1.98f, 0.0f, -3.6f, -1.62f, -3.6f, -3.6f)
                path.reflectiveCurveToRelative(1.62f, -3.6f, 3.6f, -3.6f)
                path.reflectiveCurveToRelative(3.6f, 1.62f, 3.6f, 3.6f)
                path.reflectiveCurveTo(13.98f, 15.6f, 12.0f, 15.6f)
                path.close()
                // addPath takes path.nodes, the commands recorded so far, so every path call has
                // to come before this line to be part of the icon.
                builder.addPath(path.nodes, fill = fill)
                settingsIcon = builder.build()
                // The cache is written only after builder.build() returns, so a non-null settingsIconCache always
                // holds a finished vector, never one that is half built.
                settingsIconCache = settingsIcon
            }
            // On both branches settingsIcon is non-null here, either read from the cache or just
            // built, which lets the nullable local be passed as the vector.
            k1_2.b(settingsIcon, null, null, textPrimary, composer, 48, 4)
        },
        false
    )

    /** Referral program title. */
    internal val lambda_2: Function2<Composer, Int, Unit> = y0.a_2(
        -231865348,
        { composer: Composer, changed: Int ->
            if ((changed and 0x3) == 2 && (composer as Composer).x()) {
                (composer as Composer).skipToGroupEnd()
                // return@a_2 leaves only this lambda, so the a5_2.b call below is never reached on
                // that branch.
                return@a_2
            }
            // The title text is S.referralProgram, coloured textPrimary. Every other argument is
            // left at null, zero or false, and most title lambdas below repeat this same call
            // shape with a different S member.
            a5_2.b(
                S.referralProgram, null, textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                null, composer, 0, 0, 131066
            )
        },
        false
    )

    /** Accent-tinted icon. */
    internal val lambda_3: Function2<Composer, Int, Unit> = y0.a_2(
        1623940351,
        { composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && (composer as Composer).x()) {
                (composer as Composer).skipToGroupEnd()
                // The mask is written as 3 here and as 0x3 elsewhere. It is the same value, so
                // this test behaves exactly like the others.
                return@a_2
            }
            // This icon comes ready-made from Icons.Filled, so unlike the three built icons there
            // is no cache to fill or check here.
            k1_2.b(Icons.Filled.CardGiftcard, null, null, accentIndigo, composer, 48, 4)
        },
        false
    )

    /** Security title. */
    internal val lambda_4: Function2<Composer, Int, Unit> = y0.a_2(
        -1615404684,
        { composer: Composer, changed: Int ->
            if ((changed and 0x3) == 2 && (composer as Composer).x()) {
                (composer as Composer).skipToGroupEnd()
                return@a_2
            }
            // Same call shape as the referral title, with S.security as the text.
            a5_2.b(
                S.security, null, textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                null, composer, 0, 0, 131066
            )
        },
        false
    )

    /** "Split Tunneling" title. */
    internal val lambda_5: Function2<Composer, Int, Unit> = y0.a_2(
        2136705845,
        { composer: Composer, changed: Int ->
            if ((changed and 0x3) == 2 && (composer as Composer).x()) {
                (composer as Composer).skipToGroupEnd()
                return@a_2
            }
            // Unlike the other titles, this text is a string literal instead of an S member, and
            // the call passes 6 where the others pass 0.
            a5_2.b(
                "Split Tunneling", null, textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                null, composer, 6, 0, 131066
            )
        },
        false
    )

    /** Accent-tinted icon. */
    internal val lambda_6: Function2<Composer, Int, Unit> = y0.a_2(
        -1140412552,
        { composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && (composer as Composer).x()) {
                (composer as Composer).skipToGroupEnd()
                return@a_2
            }
            // Icons.Filled.VpnLock here is a different call from the logoutIconCache field that the logout icon uses as
            // its cache.
            k1_2.b(Icons.Filled.VpnLock, null, null, accentIndigo, composer, 48, 4)
        },
        false
    )

    /** Password generator title. */
    internal val lambda_7: Function2<Composer, Int, Unit> = y0.a_2(
        1593849078,
        { composer: Composer, changed: Int ->
            if ((changed and 0x3) == 2 && (composer as Composer).x()) {
                (composer as Composer).skipToGroupEnd()
                return@a_2
            }
            // Password generator title, with the same textPrimary colour and layout of arguments
            // as the other row titles.
            a5_2.b(
                S.passwordGen, null, textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                null, composer, 0, 0, 131066
            )
        },
        false
    )

    /** Password icon. */
    internal val lambda_8: Function2<Composer, Int, Unit> = y0.a_2(
        -1683269319,
        { composer: Composer, changed: Int ->
            if ((changed and 0x3) == 2 && (composer as Composer).x()) {
                (composer as Composer).skipToGroupEnd()
                return@a_2
            }
            // The vector is built on first use and cached afterwards.
            var passwordIcon: ImageVector? = passwordIconCache
            // Each built icon has its own static slot: settingsIconCache for settings, passwordIconCache for password and
            // logoutIconCache for logout. Pointing two icons at one slot would make whichever builds
            // second show the other's shape.
            if (passwordIcon == null) {
                // Same 24 dp size and 24 by 24 viewport as the settings icon, so both shapes are
                // drawn at the same scale.
                val builder = ImageVector.Builder("Filled.Password", 24.dp, 24.dp, 24f, 24f)
                val fillType = DefaultFillType
                val fill = SolidColor(Color.Black)
                val path = PathBuilder()
                // The first subpath is a solid bar. From (2, 17) it goes 20 right to x 22, 2 down
                // to y 19, then back to x 2 and up to y 17, giving a 20 by 2 rectangle along the
                // bottom.
                path.moveTo(2.0f, 17.0f)
                path.horizontalLineToRelative(20.0f)
                path.verticalLineToRelative(2.0f)
                path.horizontalLineTo(2.0f)
                path.verticalLineTo(17.0f)
                path.close()
                // The next three subpaths draw one shape at three places, spanning x 1 to 7, 9 to
                // 15 and 17 to 23. Each sits between y 7 and y 12.95, so their centres at x 4, 12
                // and 20 are 8 units apart.
                path.moveTo(3.15f, 12.95f)
                path.lineTo(4.0f, 11.47f)
                path.lineToRelative(0.85f, 1.48f)
                path.lineToRelative(1.3f, -0.75f)
                path.lineTo(5.3f, 10.72f)
                path.horizontalLineTo(7.0f)
                path.verticalLineToRelative(-1.5f)
                path.horizontalLineTo(5.3f)
                path.lineToRelative(0.85f, -1.47f)
                path.lineTo(4.85f, 7.0f)
                path.lineTo(4.0f, 8.47f)
                path.lineTo(3.15f, 7.0f)
                path.lineToRelative(-1.3f, 0.75f)
                path.lineTo(2.7f, 9.22f)
                path.horizontalLineTo(1.0f)
                path.verticalLineToRelative(1.5f)
                path.horizontalLineToRelative(1.7f)
                path.lineTo(1.85f, 12.2f)
                path.lineTo(3.15f, 12.95f)
                path.close()
                // This copy is the first one shifted 8 to the right. It starts at (9.85, 12.2),
                // the shifted match of the first copy's (1.85, 12.2), and uses more relative
                // steps, so its numbers differ even though the outline is the same.
                path.moveTo(9.85f, 12.2f)
                path.lineToRelative(1.3f, 0.75f)
                path.lineTo(12.0f, 11.47f)
                path.lineToRelative(0.85f, 1.48f)
                path.lineToRelative(1.3f, -0.75f)
                path.lineToRelative(-0.85f, -1.48f)
                path.horizontalLineTo(15.0f)
                path.verticalLineToRelative(-1.5f)
                path.horizontalLineToRelative(-1.7f)
                path.lineToRelative(0.85f, -1.47f)
                path.lineTo(12.85f, 7.0f)
                path.lineTo(12.0f, 8.47f)
                path.lineTo(11.15f, 7.0f)
                path.lineToRelative(-1.3f, 0.75f)
                path.lineToRelative(0.85f, 1.47f)
                path.horizontalLineTo(9.0f)
                path.verticalLineToRelative(1.5f)
                path.horizontalLineToRelative(1.7f)
                path.lineTo(9.85f, 12.2f)
                path.close()
                // The third copy is the first one shifted 16 to the right. It starts on its right
                // edge at (23, 9.22), which matches (7, 9.22) in the first copy.
                path.moveTo(23.0f, 9.22f)
                path.horizontalLineToRelative(-1.7f)
                path.lineToRelative(0.85f, -1.47f)
                path.lineTo(20.85f, 7.0f)
                path.lineTo(20.0f, 8.47f)
                path.lineTo(19.15f, 7.0f)
                path.lineToRelative(-1.3f, 0.75f)
                path.lineToRelative(0.85f, 1.47f)
                path.horizontalLineTo(17.0f)
                path.verticalLineToRelative(1.5f)
                path.horizontalLineToRelative(1.7f)
                path.lineToRelative(-0.85f, 1.48f)
                path.lineToRelative(1.3f, 0.75f)
                path.lineTo(20.0f, 11.47f)
                path.lineToRelative(0.85f, 1.48f)
                path.lineToRelative(1.3f, -0.75f)
                path.lineToRelative(-0.85f, -1.48f)
                path.horizontalLineTo(23.0f)
                path.verticalLineTo(9.22f)
                path.close()
                builder.addPath(path.nodes, fill = fill)
                passwordIcon = builder.build()
                passwordIconCache = passwordIcon
            }
            // The password vector is paired with accentIndigo, while the settings vector above is
            // paired with textPrimary.
            k1_2.b(passwordIcon, null, null, accentIndigo, composer, 48, 4)
        },
        false
    )

    /** IP check title. */
    internal val lambda_9: Function2<Composer, Int, Unit> = y0.a_2(
        1050992311,
        { composer: Composer, changed: Int ->
            if ((changed and 0x3) == 2 && (composer as Composer).x()) {
                (composer as Composer).skipToGroupEnd()
                return@a_2
            }
            // IP check title, using S.ipCheck with textPrimary like the other row titles.
            a5_2.b(
                S.ipCheck, null, textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                null, composer, 0, 0, 131066
            )
        },
        false
    )

    /** Accent-tinted icon. */
    internal val lambda_10: Function2<Composer, Int, Unit> = y0.a_2(
        2068841210,
        { composer: Composer, changed: Int ->
            if ((changed and 0x3) == 2 && (composer as Composer).x()) {
                (composer as Composer).skipToGroupEnd()
                return@a_2
            }
            // IP check uses the same Icons.Filled.Language icon as the language row, so changing that call
            // changes both rows.
            k1_2.b(Icons.Filled.Language, null, null, accentIndigo, composer, 48, 4)
        },
        false
    )

    /** Speed test title. */
    internal val lambda_11: Function2<Composer, Int, Unit> = y0.a_2(
        508135544,
        { composer: Composer, changed: Int ->
            if ((changed and 0x3) == 2 && (composer as Composer).x()) {
                (composer as Composer).skipToGroupEnd()
                return@a_2
            }
            // Speed test title, using the same textPrimary call shape as the titles above.
            a5_2.b(
                S.speedTest, null, textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                null, composer, 0, 0, 131066
            )
        },
        false
    )

    /** Accent-tinted icon. */
    internal val lambda_12: Function2<Composer, Int, Unit> = y0.a_2(
        1525984443,
        { composer: Composer, changed: Int ->
            if ((changed and 0x3) == 2 && (composer as Composer).x()) {
                (composer as Composer).skipToGroupEnd()
                return@a_2
            }
            // Speed icon straight from Icons.Filled, paired with accentIndigo like the other
            // ready-made row icons.
            k1_2.b(Icons.Filled.Speed, null, null, accentIndigo, composer, 48, 4)
        },
        false
    )

    /** Language title. */
    internal val lambda_13: Function2<Composer, Int, Unit> = y0.a_2(
        -577577990,
        { composer: Composer, changed: Int ->
            if ((changed and 0x3) == 2 && (composer as Composer).x()) {
                (composer as Composer).skipToGroupEnd()
                return@a_2
            }
            // Language title, following the same call shape as the other row titles.
            a5_2.b(
                S.language, null, textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                null, composer, 0, 0, 131066
            )
        },
        false
    )

    /** Accent-tinted icon. */
    internal val lambda_14: Function2<Composer, Int, Unit> = y0.a_2(
        440270909,
        { composer: Composer, changed: Int ->
            if ((changed and 0x3) == 2 && (composer as Composer).x()) {
                (composer as Composer).skipToGroupEnd()
                return@a_2
            }
            // This is the same Icons.Filled.Language icon as the IP check row.
            k1_2.b(Icons.Filled.Language, null, null, accentIndigo, composer, 48, 4)
        },
        false
    )

    /** Logout title in the offline red. */
    internal val lambda_15: Function2<Composer, Int, Unit> = y0.a_2(
        -1120434757,
        { composer: Composer, changed: Int ->
            if ((changed and 0x3) == 2 && (composer as Composer).x()) {
                (composer as Composer).skipToGroupEnd()
                return@a_2
            }
            // The logout title and the logout icon below both use redOffline, so changing that
            // colour changes both parts of the row.
            a5_2.b(
                S.logout, null, redOffline, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                null, composer, 0, 0, 131066
            )
        },
        false
    )

    /** Logout icon in the offline red. */
    internal val lambda_16: Function2<Composer, Int, Unit> = y0.a_2(
        -102585858,
        { composer: Composer, changed: Int ->
            if ((changed and 0x3) == 2 && (composer as Composer).x()) {
                (composer as Composer).skipToGroupEnd()
                return@a_2
            }
            // The vector is built on first use and cached afterwards.
            var logoutIcon: ImageVector? = logoutIconCache
            // The logout vector is cached in logoutIconCache and follows the same build-once rule as the
            // other two icons.
            if (logoutIcon == null) {
                // The third built icon uses the same 24 dp size and 24 by 24 viewport as the other
                // two.
                val builder = ImageVector.Builder("Filled.Logout", 24.dp, 24.dp, 24f, 24f)
                val fillType = DefaultFillType
                val fill = SolidColor(Color.Black)
                val path = PathBuilder()
                // The first subpath is the arrow. Its shaft runs between y 11 and 13 from x 8 to
                // 18.17, and the head's tip at (22, 12) is reached by the final lineToRelative(5,
                // -5) from (17, 17) before close() returns to (17, 7).
                path.moveTo(17.0f, 7.0f)
                path.lineToRelative(-1.41f, 1.41f)
                path.lineTo(18.17f, 11.0f)
                path.horizontalLineTo(8.0f)
                path.verticalLineToRelative(2.0f)
                path.horizontalLineToRelative(10.17f)
                path.lineToRelative(-2.58f, 2.58f)
                path.lineTo(17.0f, 17.0f)
                path.lineToRelative(5.0f, -5.0f)
                path.close()
                // The second subpath is a bracket 2 units thick that is open on the right. Its top
                // bar covers y 3 to 5 and its bottom bar y 19 to 21, both spanning x 4 to 12,
                // joined by a left bar from x 2 to 4 with outer corners rounded by curves of
                // radius 2.
                path.moveTo(4.0f, 5.0f)
                path.horizontalLineToRelative(8.0f)
                path.verticalLineTo(3.0f)
                path.horizontalLineTo(4.0f)
                path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                path.verticalLineToRelative(14.0f)
                path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                path.horizontalLineToRelative(8.0f)
                path.verticalLineToRelative(-2.0f)
                path.horizontalLineTo(4.0f)
                path.verticalLineTo(5.0f)
                path.close()
                builder.addPath(path.nodes, fill = fill)
                logoutIcon = builder.build()
                logoutIconCache = logoutIcon
            }
            // By this point logoutIcon is non-null, either from the cache or just built, and it is
            // paired with redOffline like the logout title.
            k1_2.b(logoutIcon, null, null, redOffline, composer, 48, 4)
        },
        false
    )

    /** Telegram link button label. */
    internal val lambda_17: Function3<RowScope, Composer, Int, Unit> = y0.a_2(
        510735757,
        { button: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                (composer as Composer).skipToGroupEnd()
                // Three-argument lambdas mask with 0x11 and compare with 16. For example, changed
                // = 16 or 18 gives 16 and may skip, while 17 gives 17 and always runs.
                return@a_2
            }
            // Unlike the other labels, this one passes Color.White as the colour and FontWeight.SemiBold in the fifth
            // position, with flag values 196992 and 131034 instead of 0 and 131066.
            a5_2.b(
                S.linkTelegramBtn, null, Color.White, 0L, FontWeight.SemiBold, null, 0L, null, 0L, 0, false, 0, 0,
                null, composer, 196992, 0, 131034
            )
        },
        false
    )

    /** Empty state for no active keys. */
    internal val lambda_18: Function3<LazyItemScope, Composer, Int, Unit> = y0.a_2(
        1032076968,
        { item: LazyItemScope, composer: Composer, changed: Int ->
            if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                (composer as Composer).skipToGroupEnd()
                return@a_2
            }
            // The three empty-state lines use textDim, a colour that none of the titles here uses.
            a5_2.b(
                S.noActiveKeys, null, textDim, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                null, composer, 0, 0, 131066
            )
        },
        false
    )

    /** Empty state for no active proxy. */
    internal val lambda_19: Function3<LazyItemScope, Composer, Int, Unit> = y0.a_2(
        -64972321,
        { item: LazyItemScope, composer: Composer, changed: Int ->
            if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                (composer as Composer).skipToGroupEnd()
                return@a_2
            }
            // Same as the empty state for keys, with S.noActiveProxy as the text.
            a5_2.b(
                S.noActiveProxy, null, textDim, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                null, composer, 0, 0, 131066
            )
        },
        false
    )

    /** Empty state for no eSIM. */
    internal val lambda_20: Function3<LazyItemScope, Composer, Int, Unit> = y0.a_2(
        -1521385376,
        { item: LazyItemScope, composer: Composer, changed: Int ->
            if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                (composer as Composer).skipToGroupEnd()
                return@a_2
            }
            // Same call shape as the other empty states, with S.noEsim as the text.
            a5_2.b(
                S.noEsim, null, textDim, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                null, composer, 0, 0, 131066
            )
        },
        false
    )

    /** Logout button label. */
    internal val lambda_21: Function3<RowScope, Composer, Int, Unit> = y0.a_2(
        818750316,
        { button: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                (composer as Composer).skipToGroupEnd()
                return@a_2
            }
            // This logout label passes 0L where the others pass a named colour and ends with
            // 131070 instead of 131066. It is a separate entry from the redOffline logout title
            // above.
            a5_2.b(
                S.logout, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                null, composer, 0, 0, 131070
            )
        },
        false
    )

    /** Cancel button label. */
    internal val lambda_22: Function3<RowScope, Composer, Int, Unit> = y0.a_2(
        1672808443,
        { button: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                (composer as Composer).skipToGroupEnd()
                return@a_2
            }
            // The cancel label shares textSecondary with the confirmation text in lambda_24.
            a5_2.b(
                S.cancel, null, textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                null, composer, 0, 0, 131066
            )
        },
        false
    )

    /** Logout question title. */
    internal val lambda_23: Function2<Composer, Int, Unit> = y0.a_2(
        -909454464,
        { composer: Composer, changed: Int ->
            if ((changed and 0x3) == 2 && (composer as Composer).x()) {
                (composer as Composer).skipToGroupEnd()
                return@a_2
            }
            // The logout question uses textPrimary, while the confirmation text below uses
            // textSecondary.
            a5_2.b(
                S.logoutQ, null, textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                null, composer, 0, 0, 131066
            )
        },
        false
    )

    /** Logout confirmation text. */
    internal val lambda_24: Function2<Composer, Int, Unit> = y0.a_2(
        -740202879,
        { composer: Composer, changed: Int ->
            if ((changed and 0x3) == 2 && (composer as Composer).x()) {
                (composer as Composer).skipToGroupEnd()
                return@a_2
            }
            // The confirmation text comes from S.logoutConfirm and is coloured textSecondary, with
            // all other arguments left at null, zero or false.
            a5_2.b(
                S.logoutConfirm, null, textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                null, composer, 0, 0, 131066
            )
        },
        false
    )
}
