/*
 * Holds two composable lambdas for the lock screen, each taking a RowScope and wrapped by a_2 with
 * its own integer key. The first passes the Fingerprint icon, an 8-unit modifier call and
 * S.retryBiometric in SemiBold. The second passes only S.logoutAndRelogin in SemiBold. Both test
 * the changed bits before emitting.
 */
package online.garvira.vpn.presentation.lock

import q0.p
import q0.*
import androidx.compose.ui.Modifier
import kotlin.Function3
import n0.a5_2
import n0.k1_2
import androidx.compose.ui.text.font.FontWeight
import online.garvira.vpn.data.local.S
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.runtime.Composer
import y0.a_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fingerprint

/**
 * Skips re-emitting when the composer reports it can skip (the changed bits equal 16 and composer.x()
 * is true), after composer.skipToGroupEnd() is called.
 */
internal val lambda_1: Function3<RowScope, Composer, Int, Unit> = a_2(-765798550, { scope: RowScope, composer: Composer, changed: Int ->
    if ((changed and 0x11) == 16) {
        // For example, changed = 16 gives 16 and 0x11 = 16, so composer.x() is consulted. Changed
        // = 17 or 0 fails the mask test and always emits.
        if (composer.x()) {
            composer.skipToGroupEnd()
            return@a_2
        }
    }
    val painter: ImageVector = Icons.Filled.Fingerprint
    val modifier: Modifier = Modifier.Companion
    // Before it is passed on, Modifier.Companion goes through c_2.i with 20.
    k1_2.b(painter, null, androidx.compose.foundation.layout.c_2.i(modifier, 20), 0L, composer, 432, 8)
    z.c_2.a(androidx.compose.foundation.layout.c_2.m(modifier, 8), composer)
    a5_2.b(S.retryBiometric, null, 0L, 0L, FontWeight.SemiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038)
}, false)

/**
 * This uses the same skip test as lambda_1, then emits only the logout text, with the same
 * trailing arguments as the retry text.
 */
internal val lambda_2: Function3<RowScope, Composer, Int, Unit> = a_2(-640082964, { scope: RowScope, composer: Composer, changed: Int ->
    if ((changed and 0x11) == 16) {
        if (composer.x()) {
            composer.skipToGroupEnd()
            return@a_2
        }
    }
    a5_2.b(S.logoutAndRelogin, null, 0L, 0L, FontWeight.SemiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038)
}, false)
