package online.garvira.vpn.presentation.proxy

import j1.w_2
import n0.a5_2
import o2.k_2
import online.garvira.vpn.data.local.S
import online.garvira.vpn.data.model.ProxyPlanDto
import q0.m_2
import q0.p
import z.s0_2

/**
 * Balance label; it takes three arguments.
 */
internal class PayByBalanceLabelLambda(private val plan: ProxyPlanDto) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        invoke(p1 as s0_2, p2 as m_2, (p3 as Number).toInt())
        return Unit
    }

    fun invoke(thisButton: s0_2, composer: m_2, changed: Int) {
        // With three arguments the mask is 17 and the expected value is 16, not 3 and 2.
        if ((changed and 17) == 16 && (composer as p).x()) {
            (composer as p).L()
            return
        }
        // Same shape as the card label, but passes w_2.c as the colour argument.
        a5_2.b(
            "💰  ${S.fromBalance} — ${plan.price} ₽",
            null, w_2.c, 0L,
            k_2.k, null, 0L, null,
            0L, 0, false, 0, 0, null,
            composer, 196992, 0, 131034
        )
    }
}
