package online.garvira.vpn.presentation.shop

import app.animation.d_2
import kotlin.jvm.internal.Lambda
import online.garvira.vpn.domain.model.Tariff
import q0.g2_2
import q0.m_2
import q0.p
import q0.v0_2
import w5.s_2

/**
 * Renders the tariff at a given index as a card whose click opens the payment dialog for it.
 */
class TariffItemContent(
    private val items: List<Tariff>,
    private val state: g2_2,
    private val paymentDialog: v0_2
) : Lambda<s_2>(4), k6.g_2<d_2, Int, m_2, Int, s_2> {
    override fun invoke(
        scope: d_2,
        i: Int,
        composer: m_2,
        changed: Int
    ): s_2 {
        // Records whether the scope and index changed when the caller left them unknown: 4 or 32
        // for changed, 2 or 16 for unchanged.
        var dirty = if ((changed and 6) == 0) {
            (if ((composer as p).f(scope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as p).d(i)) 32 else 16)
        }
        // 146 means both parameters are known unchanged and the low bit is clear, so the item may
        // be skipped if allowed.
        if ((dirty and 0x93) == 146) {
            val pVar = composer as p
            if (pVar.x()) {
                pVar.L()
                return s_2.a
            }
        }
        val tariff = items[i]
        val composerImpl = composer as p
        composerImpl.Q(-1793249383)
        // The card shows progress only while a purchase is running and the selected tariff has the
        // same code as this one.
        val isPurchasing = ShopScreenKt.shopScreenState(state).isPurchasing &&
                ShopScreenKt.shopScreenState(state).selectedTariff?.code == tariff.code
        composerImpl.Q(357801722)
        val tariffChanged = composerImpl.h(tariff)
        var onClick = composerImpl.G()
        if (tariffChanged || onClick === q0.l_2.a) {
            // The card's click callback is remembered per tariff and recreated when the tariff
            // changes.
            onClick = `ShopScreenKt$ShopScreen$8$1$3$1$2$1$1`(tariff, paymentDialog)
            composerImpl.a0(onClick)
        }
        val onTariffClick = onClick as k6.a_2<s_2>
        composerImpl.p(false)
        ShopScreenKt.TariffCard(tariff, isPurchasing, onTariffClick, composerImpl, 0)
        composerImpl.p(false)
        return s_2.a
    }
}
