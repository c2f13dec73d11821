package online.garvira.vpn.presentation.shop

import androidx.compose.foundation.layout.b_2
import c1.n_2
import c1.q_2
import n0.a5_2
import n0.f5_2
import n0.g5_2
import online.garvira.vpn.data.local.S
import online.garvira.vpn.domain.model.Tariff
import online.garvira.vpn.presentation.common.ThemeKt
import q0.h2_2
import q0.m_2
import q0.p
import w5.s_2

/**
 * Badge label for a tariff card: the tariff's badge text passed through S.tr, drawn in accent
 * indigo.
 */
internal class TariffBadgeText(private val tariff: Tariff) : k6.e_2<m_2, Int, s_2> {
    override fun invoke(composer: m_2, changed: Int): s_2 {
        if ((changed and 3) == 2) {
            val composerImpl = composer as p
            if (composerImpl.x()) {
                composerImpl.L()
                return s_2.a
            }
        }
        val badge = S.tr(this.tariff.badge)
        // Horizontal padding of 8 and vertical padding of 2 around the badge text.
        val modifier: q_2 = b_2.i(n_2.a, 8f, 2f)
        val accentIndigo = ThemeKt.getAccentIndigo()
        val typography: h2_2 = g5_2.a
        a5_2.b(badge, modifier, accentIndigo, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
            ((composer as p).k(typography) as f5_2).o, composer, 48, 0, 65528)
        return s_2.a
    }
}
