package online.garvira.vpn.presentation.shop

import n0.a5_2

import o2.k_2

import online.garvira.vpn.data.local.S
import online.garvira.vpn.domain.model.Tariff

import q0.m_2
import q0.p

import z.s0_2

/**
 * Composable-контент кнопки оплаты картой: текст с ценой тарифа в рублях.
 */
internal class PaymentByCardLabel(
    private val tariff: Tariff,
) : Function3<s0_2, m_2, Int, Unit> {
    override fun invoke(scope: s0_2, composer: m_2, changed: Int) {
        val bits = changed and 0x11
        val needsBody: Boolean
        // The body runs when bits differ from 16 or when the composer refuses to skip; otherwise L
        // skips it.
        if (bits != 16) {
            needsBody = true
        } else {
            needsBody = !(composer as p).x()
        }
        if (needsBody) {
            // body of the composable
            val label = "\uD83D\uDCB3  " + S.byCard + " — " + tariff.priceRub + " ₽"
            a5_2.b(
                label,
                null,
                0L,
                0L,
                k_2.k,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                196608,
                0,
                131038,
            )
            return
        }
        (composer as p).L()
    }
}
