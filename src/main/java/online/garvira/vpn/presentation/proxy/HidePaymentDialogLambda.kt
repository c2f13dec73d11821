package online.garvira.vpn.presentation.proxy

import q0.p
import q0.*
import n0.a3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import online.garvira.vpn.data.model.ProxyPlanDto

/**
 * Button content whose click sets paymentDialog to null.
 */
internal class HidePaymentDialogLambda(private val paymentDialog: MutableState<ProxyPlanDto?>) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && (composer as Composer).x()) {
            (composer as Composer).skipToGroupEnd()
            return
        }
        val o = composer as Composer
        o.startReplaceGroup(-501000933)
        val paymentDialog = this.paymentDialog
        var next = o.rememberedValue()
        // No changed-instance check here: the supplier is built only while the slot holds Composer.Companion.Empty,
        // so later passes keep the first paymentDialog captured.
        if (next == Composer.Companion.Empty) {
            next = ProxyStateSupplier(paymentDialog, 0)
            o.updateRememberedValue(next)
        }
        val onClick = next as () -> Unit
        o.p(false)
        a3_2.h(
            onClick, null, false, null, null, null,
            ComposableSingletonsProxyScreenKt.lambda_6, o, 805306374
        )
    }

    companion object {
        @JvmStatic
        fun entryPoint(paymentDialog: MutableState<ProxyPlanDto?>) {
            targetComposables2(paymentDialog)
        }

        /**
         * The same first step every buy path takes.
         */
        private fun targetComposables2(paymentDialog: MutableState<ProxyPlanDto?>) {
            setPaymentDialog(paymentDialog, null)
        }
    }
}
