/*
 * Holds three composable lambdas for the payment screen: the S.payment title coloured textPrimary,
 * the auto-mirrored ArrowBack icon tinted to match, and an S.ok label inside a RowScope. Each is
 * wrapped by a_2 with a fixed integer key and may return early after skipToGroupEnd.
 */
package online.garvira.vpn.presentation.payment

import q0.p
import q0.*
import kotlin.Function2
import kotlin.Function3
import n0.a5_2
import n0.k1_2
import online.garvira.vpn.data.local.S
import online.garvira.vpn.presentation.common.textPrimary
import androidx.compose.runtime.Composer
import y0.a_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

internal val lambda_1: Function2<Composer, Int, Unit> = a_2(-419950247, { composer: Composer, changed: Int ->
    if ((changed and 3) == 2) {
        // Lambdas without a RowScope use mask 3 and skip value 2. So changed = 2 may skip, while
        // changed = 3 or 0 always re-emits.
        if (composer.x()) {
            composer.skipToGroupEnd()
            return@a_2
        }
    }
    a5_2.b(S.payment, null, textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066)
}, false)

internal val lambda_2: Function2<Composer, Int, Unit> = a_2(76448922, { composer: Composer, changed: Int ->
    if ((changed and 3) == 2) {
        if (composer.x()) {
            composer.skipToGroupEnd()
            return@a_2
        }
    }
    // Icon tinted with textPrimary to match the payment title text.
    k1_2.b(Icons.AutoMirrored.Filled.ArrowBack, null, null, textPrimary, composer, 48, 4)
}, false)

internal val lambda_3: Function3<RowScope, Composer, Int, Unit> = a_2(592370875, { scope: RowScope, composer: Composer, changed: Int ->
    if ((changed and 0x11) == 16) {
        if (composer.x()) {
            composer.skipToGroupEnd()
            return@a_2
        }
    }
    // Unlike the title, no colour is passed here (0L), and the last argument is 131070 rather than
    // 131066.
    a5_2.b(S.ok, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
}, false)
