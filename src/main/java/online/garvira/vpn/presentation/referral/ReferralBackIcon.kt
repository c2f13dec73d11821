/*
 * Supplies a composable body that passes the auto-mirrored ArrowBack vector, tinted with
 * textPrimary, to k1_2.b unless the composer allows skipping.
 */
package online.garvira.vpn.presentation.referral


import q0.p
import q0.*
import kotlin.Function2

import n0.k1_2

import online.garvira.vpn.presentation.common.textPrimary

import androidx.compose.runtime.Composer

import kotlin.Unit
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

/* used by: ReferralScreen.kt */
internal object ReferralBackIcon : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int): Unit {
        // Skip check: for example, flags 6 gives 6 and 3 = 2. If composer.x() is then true,
        // nothing is emitted.
        if ((flags and 3) == 2) {
            if (composer.x()) {
                composer.skipToGroupEnd()
                return Unit
            }
        }
        k1_2.b(Icons.AutoMirrored.Filled.ArrowBack, null, null, textPrimary, composer, 48, 4)
        return Unit
    }
}
