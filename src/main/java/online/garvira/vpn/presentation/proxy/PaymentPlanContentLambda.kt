/*
 * Builds the content for paying one plan. A layout node measured by r_2.a with 10.dp spacing
 * receives two text lines from a5_2.b and then three a3_2.b calls, one for each payment route.
 * Each a3_2.b call gets a remembered ProxyPlanSupplier keyed on viewModel and plan. The companion
 * holds the three purchase routes. Each route writes null into paymentDialog first and then calls
 * viewModel.buy with plan.code and a method string of yookassa, stars or balance.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package online.garvira.vpn.presentation.proxy

import q0.p
import q0.*
import a2.i_2
import androidx.compose.ui.Modifier
import j1.w_2
import n0.a3_2
import n0.a5_2
import n0.x
import online.garvira.vpn.updateCompositeKeyHash
import online.garvira.vpn.data.local.S
import online.garvira.vpn.data.model.ProxyPlanDto
import online.garvira.vpn.presentation.common.accentIndigo
import online.garvira.vpn.presentation.common.textDim
import online.garvira.vpn.presentation.common.textPrimary
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import y0.f_2
import androidx.compose.foundation.layout.Arrangement
import z.r_2
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape

internal class PaymentPlanContentLambda(
    private val plan: ProxyPlanDto,
    private val viewModel: ProxyViewModel,
    private val state: State<ProxyUiState>,
    private val paymentDialog: MutableState<ProxyPlanDto?>
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        invoke(composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        // A skipped pass returns before startReusableNode, so neither the node nor the final
        // composer.p(true) is touched. A non-skipped pass must reach both.
        if ((changed and 3) == 2 && (composer as Composer).x()) {
            (composer as Composer).skipToGroupEnd()
            return
        }
        Arrangement.Start
        val arrangement = Arrangement.spacedBy(10.dp)
        val plan = this.plan
        val viewModel = this.viewModel
        val state = this.state
        val paymentDialog = this.paymentDialog
        // Column holding the plan summary and the three payment buttons
        val measurePolicy = r_2.a(arrangement, Alignment.Companion.Start, composer, 6)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.m()
        val modifier = Modifier.Companion
        val materialized = c1.a_2.c(modifier, composer)
        val nodeFactory = i_2.b
        composer.applier
        // Compose requires startReusableNode to be followed by exactly one of createNode or
        // useNode. While inserting, a new node is made from the i_2.b factory; otherwise the node
        // already in the slot table is reused.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        // measurePolicy, localMap and, after the key-hash check, materialized are each passed to
        // q0.d_2.R with their own i_2 field (e, d, c). This happens only after the node exists.
        q0.d_2.R(measurePolicy, i_2.e, composer)
        q0.d_2.R(localMap, i_2.d, composer)
        val setCompositeKeyHash = i_2.f
        // updateCompositeKeyHash runs when composer.inserting is true or when the value from rememberedValue() differs from
        // compositeKeyHash.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        q0.d_2.R(materialized, i_2.c, composer)
        // Example: a plan named Basic with price 150 gives the text "Basic — 150 ₽". The value
        // w_2.b(0.8f, textPrimary) is passed as the third argument.
        a5_2.b(
            "${plan.name} — ${plan.price} ₽", null,
            w_2.b(0.8f, textPrimary), 0L,
            null, null, 0L, null, 0L,
            0, false, 0, 0, null,
            composer, 0, 0, 131066
        )
        // selectedServer is read from proxyState(state) on every pass, so this line follows state
        // changes.
        a5_2.b(
            "${S.serverLabel} ${proxyState(state).selectedServer}",
            null,
            textDim, 0L, null, null, 0L, null,
            0L, 0, false, 0, 0, null,
            composer, 0, 0, 131066
        )
        z.c_2.a(androidx.compose.foundation.layout.c_2.d(modifier, 4f), composer)

        val cardModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
        ButtonDefaults.ContentPadding
        val cardColors = x.a(accentIndigo, 0L, composer, 14)
        // The single cornerRadius of 12f feeds a new RoundedCornerShape for each of the three
        // buttons, so all three share 12.dp corners.
        val cornerRadius = 12f
        val cardShape = RoundedCornerShape(cornerRadius.dp)
        // Each button has its own startReplaceGroup key and its own supplier slot, with selectors 0, 1 and 2 in
        // top-to-bottom order.
        composer.startReplaceGroup(1809199334)
        // A new supplier is built when viewModel or plan changed, or when the slot holds Empty.
        // paymentDialog is not compared, so a remembered supplier keeps the paymentDialog it was
        // built with until one of those two values changes.
        val cardChanged = composer.changedInstance(viewModel) or composer.changed(plan)
        var cardNext = composer.rememberedValue()
        val empty = Composer.Companion.Empty
        if (cardChanged || cardNext == empty) {
            cardNext = ProxyPlanSupplier(viewModel, plan, paymentDialog, 0)
            composer.updateRememberedValue(cardNext)
        }
        val onCardClick = cardNext as () -> Unit
        // Each of the three startReplaceGroup calls is followed by one composer.p(false) before
        // its a3_2.b call. Adding or removing a button means adding or removing both together.
        composer.p(false)
        a3_2.b(
            onCardClick, cardModifier, false, cardShape, cardColors, null, null, null,
            f_2.b(-625223722, PayByCardLabelLambda(plan), composer), composer, 805306416, 484
        )

        val starsModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
        // The stars and balance buttons take literal Color values, while the card button uses
        // accentIndigo.
        val starsColors = x.a(Color(4294940672L), 0L, composer, 14)
        val starsShape = RoundedCornerShape(cornerRadius.dp)
        composer.startReplaceGroup(1809214243)
        val starsChanged = composer.changedInstance(viewModel) or composer.changed(plan)
        var starsNext = composer.rememberedValue()
        if (starsChanged || starsNext == empty) {
            starsNext = ProxyPlanSupplier(viewModel, plan, paymentDialog, 1)
            composer.updateRememberedValue(starsNext)
        }
        val onStarsClick = starsNext as () -> Unit
        composer.p(false)
        // The stars label is the shared ComposableSingletonsProxyScreenKt.lambda_8. The card and
        // balance labels are new PayByCardLabelLambda and PayByBalanceLabelLambda instances
        // wrapped by f_2.b, since their text includes plan.price.
        a3_2.b(
            onStarsClick, starsModifier, false, starsShape, starsColors, null, null, null,
            ComposableSingletonsProxyScreenKt.lambda_8, composer, 805306416, 484
        )

        val balanceModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
        val balanceColors = x.a(Color(4280721787L), 0L, composer, 14)
        val balanceShape = RoundedCornerShape(cornerRadius.dp)
        composer.startReplaceGroup(1809228837)
        val balanceChanged = composer.changedInstance(viewModel) or composer.changed(plan)
        var balanceNext = composer.rememberedValue()
        if (balanceChanged || balanceNext == empty) {
            balanceNext = ProxyPlanSupplier(viewModel, plan, paymentDialog, 2)
            composer.updateRememberedValue(balanceNext)
        }
        val onBalanceClick = balanceNext as () -> Unit
        composer.p(false)
        a3_2.b(
            onBalanceClick, balanceModifier, false, balanceShape, balanceColors, null, null, null,
            f_2.b(-555616930, PayByBalanceLabelLambda(plan), composer), composer, 805306416, 484
        )
        composer.p(true)
    }

    companion object {
        @JvmStatic
        fun buyWithYookassa(viewModel: ProxyViewModel, plan: ProxyPlanDto, paymentDialog: MutableState<ProxyPlanDto?>) {
            closeDialogAndBuyWithYookassa(viewModel, plan, paymentDialog)
        }

        @JvmStatic
        fun buyWithBalance(viewModel: ProxyViewModel, plan: ProxyPlanDto, paymentDialog: MutableState<ProxyPlanDto?>) {
            closeDialogAndBuyWithBalance(viewModel, plan, paymentDialog)
        }

        @JvmStatic
        fun buyWithStars(viewModel: ProxyViewModel, plan: ProxyPlanDto, paymentDialog: MutableState<ProxyPlanDto?>) {
            closeDialogAndBuyWithStars(viewModel, plan, paymentDialog)
        }

        /**
         * paymentDialog is set to null before buy is called, so the dialog state is already
         * cleared even if buy throws. A null plan.code is sent as an empty string.
         */
        private fun closeDialogAndBuyWithYookassa(viewModel: ProxyViewModel, plan: ProxyPlanDto, paymentDialog: MutableState<ProxyPlanDto?>) {
            setPaymentDialog(paymentDialog, null)
            viewModel.buy(plan.code ?: "", "yookassa")
        }

        private fun closeDialogAndBuyWithStars(viewModel: ProxyViewModel, plan: ProxyPlanDto, paymentDialog: MutableState<ProxyPlanDto?>) {
            setPaymentDialog(paymentDialog, null)
            viewModel.buy(plan.code ?: "", "stars")
        }

        private fun closeDialogAndBuyWithBalance(viewModel: ProxyViewModel, plan: ProxyPlanDto, paymentDialog: MutableState<ProxyPlanDto?>) {
            setPaymentDialog(paymentDialog, null)
            viewModel.buy(plan.code ?: "", "balance")
        }
    }
}
