package online.garvira.vpn.presentation.shop

import j1.w_2

import n0.a5_2

import o2.k_2

import online.garvira.vpn.data.local.S
import online.garvira.vpn.domain.model.Tariff

import q0.m_2
import q0.p

import z.s0_2

/**
 * Composable-контент кнопки оплаты звёздами: текст с ценой тарифа в звёздах.
 */
internal class PaymentByStarsLabel(
    private val tariff: Tariff,
) : Function3<s0_2, m_2, Int, Unit> {
    override fun invoke(scope: s0_2, composer: m_2, changed: Int) {
        val bits = changed and 0x11
        val needsBody: Boolean
        // Same skip rule: only bits equal 16 plus a composer that allows skipping avoid redrawing.
        if (bits != 16) {
            needsBody = true
        } else {
            needsBody = !(composer as p).x()
        }
        if (needsBody) {
            // body of the composable
            val label = "⭐  " + S.byStars + " — " + tariff.stars + " ⭐"
            a5_2.b(
                label,
                null,
                w_2.c,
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
                196992,
                0,
                131034,
            )
            return
        }
        (composer as p).L()
    }
}
