/*
 * Builds the body of a plan card. A row holds a weighted left column with the plan name and the
 * traffic and days line, and an unweighted right column with the price and a buy button. Each
 * layout node is opened with startReusableNode, then createNode or useNode. After that its measure
 * policy, locals, key hash and modifier are applied, and nodes close in reverse order. The button
 * reads the shared UI state to decide whether it is enabled. Its click writes this plan into the
 * payment-dialog state through setPaymentDialog.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // LayoutWeightElement, HorizontalAlignElement: what weight() and align() make

package online.garvira.vpn.presentation.proxy

import q0.p
import q0.*
import androidx.compose.ui.unit.Dp

import a2.i_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier
import n0.a3_2
import n0.a5_2
import androidx.compose.material3.Typography
import n0.g5_2
import n0.x
import androidx.compose.ui.text.font.FontWeight
import online.garvira.vpn.updateCompositeKeyHash
import online.garvira.vpn.data.local.S
import online.garvira.vpn.data.model.ProxyPlanDto
import online.garvira.vpn.presentation.common.accentIndigo
import online.garvira.vpn.presentation.common.textDim
import online.garvira.vpn.presentation.common.textPrimary
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import z.q0_2
import z.r_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

internal class PlanCardContent(
    private val plan: ProxyPlanDto,
    private val stateDelegate: State<ProxyUiState>,
    private val paymentDialogDelegate: MutableState<ProxyPlanDto?>
) : (ColumnScope, Composer, Int) -> Unit {

    /**
     * When the flags mask is 16 and composer.x() returns true, the whole card body is skipped;
     * otherwise it emits the row and both columns every time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        cardScope: ColumnScope,
        composer: Composer,
        flags: Int
    ) {
        // Only this exact bit pattern allows skipping; any other combination always runs the body.
        if ((flags and 0x11) == 16) {
            if (composer.x()) {
                composer.skipToGroupEnd()
                return
            }
        }
        // Used as the row's padding and as the button's horizontal content padding. The button
        // therefore gets 16 on the left and right and 6 on the top and bottom.
        val padding = 16f
        val modifierBase = Modifier.Companion
        val rowModifier = androidx.compose.foundation.layout.b_2.h(modifierBase, padding)
        val verticalCenter = Alignment.Companion.CenterVertically
        val dto = plan
        val state = stateDelegate
        val dialog = paymentDialogDelegate
        // Row children are laid out from the start and centred vertically, so the two columns line
        // up on their middles.
        val rowPolicy = q0_2.a(Arrangement.Start, verticalCenter, composer, 48)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocals = composer.m()
        val rowMaterialized = c1.a_2.c(rowModifier, composer)
        val nodeConstructor = i_2.b
        // When composer.inserting is set, a new node is created with nodeConstructor; otherwise useNode is called
        // instead.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = i_2.e
        q0.d_2.R(rowPolicy, setMeasurePolicy, composer)
        val setLocals = i_2.d
        q0.d_2.R(rowLocals, setLocals, composer)
        val setKeyHash = i_2.f
        // The key hash is written only for a new node or when the stored value differs, which
        // avoids a redundant write on every recomposition.
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        val setModifier = i_2.c
        q0.d_2.R(rowMaterialized, setModifier, composer)
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
        }
        // Weight 1.0 with fill set lets the details column take all the width the price column
        // leaves. The price column uses the bare modifier and keeps its natural width.
        val weightModifier = LayoutWeightElement(1.0f, true)
        val columnArrangement = Arrangement.Top

        // Left column: plan name and traffic/days details
        val detailsPolicy = r_2.a(columnArrangement, Alignment.Companion.Start, composer, 0)
        val detailsKeyHash = composer.compoundKeyHash
        val detailsLocals = composer.m()
        val detailsMaterialized = c1.a_2.c(weightModifier, composer)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        q0.d_2.R(detailsPolicy, setMeasurePolicy, composer)
        q0.d_2.R(detailsLocals, setLocals, composer)
        if (composer.inserting || composer.rememberedValue() != detailsKeyHash) {
            updateCompositeKeyHash(detailsKeyHash, composer, detailsKeyHash, setKeyHash)
        }
        q0.d_2.R(detailsMaterialized, setModifier, composer)
        // A missing name is passed to S.tr as an empty string rather than null.
        val name = dto.name
        val title = S.tr(name ?: "")
        val textPrimary = textPrimary
        val semiBold = FontWeight.Bold
        a5_2.b(title, null, textPrimary, 0L, semiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131034)
        val trafficLabel = dto.traffic_label
        // For traffic_label "50 GB" and days 30, this gives "50 GB · 30 " followed by S.days. A
        // null label leaves the line starting with " · ".
        val details = (trafficLabel ?: "") + " \u00b7 " + dto.days + " " + S.days
        val textDim = textDim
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
            (composer.consume(typographyLocal) as Typography).bodySmall,
            composer,
            0,
            0,
            65530
        )
        // Closes the details column node opened above; it must match that column's composer.startReusableNode().
        composer.p(true)

        // Right column: price and buy button
        val pricePolicy = r_2.a(columnArrangement, Alignment.Companion.End, composer, 48)
        val priceKeyHash = composer.compoundKeyHash
        val priceLocals = composer.m()
        val priceMaterialized = c1.a_2.c(modifierBase, composer)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        q0.d_2.R(pricePolicy, setMeasurePolicy, composer)
        q0.d_2.R(priceLocals, setLocals, composer)
        if (composer.inserting || composer.rememberedValue() != priceKeyHash) {
            updateCompositeKeyHash(priceKeyHash, composer, priceKeyHash, setKeyHash)
        }
        q0.d_2.R(priceMaterialized, setModifier, composer)
        // The price is shown as-is, followed by a space and the ruble sign; a price of 199 reads
        // "199 ₽".
        a5_2.b(
            "${dto.price} \u20bd",
            null,
            accentIndigo,
            18.sp,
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
        // The check is against any purchase, not just this plan's. While one plan is being bought,
        // every plan's button is disabled.
        val isEnabled = proxyState(state).purchasingPlan == null
        val colors = x.a(accentIndigo, 0L, composer, 14)
        val shape = RoundedCornerShape(10.dp)
        val vertical = 6f
        val contentPadding = PaddingValues(Dp(padding), Dp(vertical), Dp(padding), Dp(vertical))
        // The click lambda is cached here. It is rebuilt only when dto changes or nothing is
        // stored yet, so recompositions reuse the same instance.
        composer.startReplaceGroup(48118423)
        val invalid = composer.changed(dto)
        var cached = composer.rememberedValue()
        if (invalid || cached == Composer.Companion.Empty) {
            cached = { setPaymentDialog(dialog, dto) }
            composer.updateRememberedValue(cached)
        }
        val clickAction = cached as () -> Unit
        // Closes the group opened by startReplaceGroup above. It must come before the button is
        // emitted so the group pairs up.
        composer.p(false)
        a3_2.b(
            clickAction,
            null,
            isEnabled,
            shape,
            colors,
            null,
            null,
            contentPadding,
            y0.f_2.b(-972606181, PurchaseButtonContent(dto, state), composer),
            composer,
            817889280,
            354
        )
        // The first call closes the price column and the second closes the outer row, the reverse
        // of the order they were opened.
        composer.p(true)
        composer.p(true)
    }
}
