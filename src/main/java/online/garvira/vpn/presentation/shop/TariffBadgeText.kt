/*
 * Shows one tariff's badge as text: S.tr is applied to tariff.badge, and the result is drawn in
 * accentIndigo with the labelSmall style from the Typography read through g5_2.a, using a modifier
 * from b_2.i with 8 and 2.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package online.garvira.vpn.presentation.shop

import q0.p
import q0.*
import androidx.compose.foundation.layout.b_2
import androidx.compose.ui.Modifier
import n0.a5_2
import androidx.compose.material3.Typography
import n0.g5_2
import online.garvira.vpn.data.local.S
import online.garvira.vpn.domain.model.Tariff
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.Composer
import kotlin.Unit
import kotlin.Function2
import online.garvira.vpn.presentation.common.accentIndigo

internal class TariffBadgeText(private val tariff: Tariff) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        if ((changed and 3) == 2) {
            if (composer.x()) {
                composer.skipToGroupEnd()
                return Unit
            }
        }
        // tariff.badge must be non-null here, because the !! throws NullPointerException
        // otherwise; only tariffs that carry a badge may use this.
        val badge = S.tr(this.tariff.badge!!)
        val modifier: Modifier = b_2.i(Modifier.Companion, 8f, 2f)
        val accentIndigo = accentIndigo
        val typography: ProvidableCompositionLocal<Typography> = g5_2.a
        a5_2.b(badge, modifier, accentIndigo, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
            ((composer as Composer).consume(typography) as Typography).labelSmall, composer, 48, 0, 65528)
        return Unit
    }
}
