package online.garvira.vpn.presentation.proxy

import a2.i_2
import androidx.compose.foundation.layout.LayoutWeightElement
import c1.n_2
import n0.a3_2
import n0.a5_2
import n0.f5_2
import n0.g5_2
import n0.x
import o2.k_2
import online.garvira.vpn.ComposeUtils
import online.garvira.vpn.data.local.S
import online.garvira.vpn.data.model.ProxyPlanDto
import online.garvira.vpn.presentation.common.AccentIndigo
import online.garvira.vpn.presentation.common.TextDim
import online.garvira.vpn.presentation.common.TextPrimary
import q0.g2_2
import q0.m_2
import q0.p
import q0.v0_2
import z.j_2
import z.m0_2
import z.q0_2
import z.r_2
import z.u_2

internal class PlanCardContent(
    private val plan: ProxyPlanDto,
    private val stateDelegate: g2_2,
    private val paymentDialogDelegate: v0_2
) : (u_2, m_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        cardScope: u_2,
        composer: m_2,
        flags: Int
    ) {
        if ((flags and 0x11) == 16) {
            val p = composer as p
            if (p.x()) {
                p.L()
                return
            }
        }
        val padding = 16f
        val modifierBase = n_2.a
        val rowModifier = androidx.compose.foundation.layout.b_2.h(modifierBase, padding)
        val verticalCenter = c1.b_2.q
        val dto = plan
        val g2 = stateDelegate
        val dialog = paymentDialogDelegate
        val rowPolicy = q0_2.a(j_2.a, verticalCenter, composer, 48)
        val p = composer as p
        val rowKeyHash = p.P
        val rowLocals = p.m()
        val rowMaterialized = c1.a_2.c(rowModifier, composer)
        val nodeConstructor = i_2.b
        // When p.O is set, a new node is created with nodeConstructor; otherwise d0 is called
        // instead.
        p.U()
        if (p.O) {
            p.l(nodeConstructor)
        } else {
            p.d0()
        }
        val setMeasurePolicy = i_2.e
        q0.d_2.R(rowPolicy, setMeasurePolicy, composer)
        val setLocals = i_2.d
        q0.d_2.R(rowLocals, setLocals, composer)
        val setKeyHash = i_2.f
        // The key hash is written when a node is inserted, or when the stored value differs from
        // rowKeyHash.
        if (p.O || p.G() != rowKeyHash) {
            ComposeUtils.updateCompositeKeyHash(rowKeyHash, p, rowKeyHash, setKeyHash)
        }
        val setModifier = i_2.c
        q0.d_2.R(rowMaterialized, setModifier, composer)
        // This guard is constant; a weight of 1.0 always passes.
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
        }
        // A weight of 1 with fill set lets the details column take the width that the price column
        // leaves.
        val weightModifier = LayoutWeightElement(1.0f, true)
        val columnArrangement = j_2.c

        // Left column: plan name and traffic/days details
        val detailsPolicy = r_2.a(columnArrangement, c1.b_2.s, composer, 0)
        val detailsKeyHash = p.P
        val detailsLocals = p.m()
        val detailsMaterialized = c1.a_2.c(weightModifier, composer)
        p.U()
        if (p.O) {
            p.l(nodeConstructor)
        } else {
            p.d0()
        }
        q0.d_2.R(detailsPolicy, setMeasurePolicy, composer)
        q0.d_2.R(detailsLocals, setLocals, composer)
        if (p.O || p.G() != detailsKeyHash) {
            ComposeUtils.updateCompositeKeyHash(detailsKeyHash, p, detailsKeyHash, setKeyHash)
        }
        q0.d_2.R(detailsMaterialized, setModifier, composer)
        val name = dto.name
        val title = S.tr(name ?: "")
        val textPrimary = TextPrimary
        val semiBold = k_2.l
        a5_2.b(title, null, textPrimary, 0L, semiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131034)
        val trafficLabel = dto.traffic_label
        // For example, label "50 GB" and days 30 give "50 GB · 30 " followed by S.days; a null
        // label makes the text start with " · ".
        val details = (trafficLabel ?: "") + " \u00b7 " + dto.days + " " + S.days
        val textDim = TextDim
        val typographyLocal = g5_2.a
        a5_2.b(
            details,
            null,
            textDim,
            0L,
            null,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            (p.k(typographyLocal) as f5_2).l,
            composer,
            0,
            0,
            65530
        )
        // Closes the details column node opened above; it must match that column's p.U().
        p.p(true)

        // Right column: price and buy button
        val pricePolicy = r_2.a(columnArrangement, c1.b_2.u, composer, 48)
        val priceKeyHash = p.P
        val priceLocals = p.m()
        val priceMaterialized = c1.a_2.c(modifierBase, composer)
        p.U()
        if (p.O) {
            p.l(nodeConstructor)
        } else {
            p.d0()
        }
        q0.d_2.R(pricePolicy, setMeasurePolicy, composer)
        q0.d_2.R(priceLocals, setLocals, composer)
        if (p.O || p.G() != priceKeyHash) {
            ComposeUtils.updateCompositeKeyHash(priceKeyHash, p, priceKeyHash, setKeyHash)
        }
        q0.d_2.R(priceMaterialized, setModifier, composer)
        // For example, price 199 is shown as "199 ₽".
        a5_2.b(
            "${dto.price} \u20bd",
            null,
            AccentIndigo,
            i5.f_2.C(18),
            semiBold,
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
            199680,
            0,
            131026
        )
        z.c_2.a(androidx.compose.foundation.layout.c_2.d(modifierBase, 4f), composer)
        // Every plan's buy button is disabled while any purchase is in progress, not only this
        // plan's.
        val isEnabled = proxyState(g2).purchasingPlan == null
        val colors = x.a(AccentIndigo, 0L, composer, 14)
        val shape = f0.e_2.a(10f)
        val vertical = 6f
        val contentPadding = m0_2(padding, vertical, padding, vertical)
        p.Q(48118423)
        val invalid = p.f(dto)
        var o = p.G()
        // The click lambda is rebuilt only when dto changes, or when nothing is stored yet.
        if (invalid || o == q0.l_2.a) {
            o = { setPaymentPlan(dialog, dto) }
            p.a0(o)
        }
        val clickAction = o as () -> Unit
        p.p(false)
        a3_2.b(
            clickAction,
            null,
            isEnabled,
            shape,
            colors,
            null,
            null,
            contentPadding,
            y0.f_2.b(-972606181, PurchaseButtonContent(dto, g2), composer),
            composer,
            817889280,
            354
        )
        // The first close ends the price column, and the second ends the outer row; the order must
        // mirror the opens.
        p.p(true)
        p.p(true)
    }
}
