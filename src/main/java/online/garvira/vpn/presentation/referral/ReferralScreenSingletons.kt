package online.garvira.vpn.presentation.referral

import kotlin.Function2
import kotlin.Function3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import y0.a_2

/**
 * Each field wraps one lambda object with a fixed key, so the wrapper keeps the same identity
 * across recompositions; the untracked flag means these wrappers do not record reads.
 */
@Suppress("ktlint:standard:property-naming")
/* used by: ReferralScreen.kt */
object ReferralScreenSingletons {
    /* renamed from: lambda-1 */
    @JvmField
    var backIcon: Function2<Composer, Int, Unit> = a_2(
            /* key = */ -422289164,
            /* block = */ ReferralBackIcon,
            /* tracked = */ false)

    /* renamed from: lambda-2 */
    @JvmField
    var infoCard: Function3<ColumnScope, Composer, Int, Unit> = a_2(
            /* key = */ 1755110181,
            /* block = */ ReferralScreenLambda2,
            /* tracked = */ false)

    /* renamed from: lambda-3 */
    @JvmField
    var shareButton: Function3<RowScope, Composer, Int, Unit> = a_2(
            /* key = */ 2116369443,
            /* block = */ ReferralScreenLambda3,
            /* tracked = */ false)
}
