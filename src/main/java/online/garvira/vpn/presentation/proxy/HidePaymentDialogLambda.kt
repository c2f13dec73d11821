/*
 * Composable body that remembers a ProxyStateSupplier built with selector 0 around the
 * paymentDialog state. It passes that supplier, with ComposableSingletonsProxyScreenKt.lambda_6,
 * to a3_2.h. The companion's entryPoint routes to closePaymentDialog, which writes null into
 * paymentDialog through setPaymentDialog.
 */
package online.garvira.vpn.presentation.proxy

import q0.p
import q0.*
import n0.a3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import online.garvira.vpn.data.model.ProxyPlanDto

internal class HidePaymentDialogLambda(private val paymentDialog: MutableState<ProxyPlanDto?>) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        invoke(composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed are 2 and composer.x() returns true, the group is
        // skipped, and the remembered supplier is neither read nor created.
        if ((changed and 3) == 2 && (composer as Composer).x()) {
            (composer as Composer).skipToGroupEnd()
            return
        }
        composer.startReplaceGroup(-501000933)
        val paymentDialog = this.paymentDialog
        var next = composer.rememberedValue()
        // No changed-instance check here: the supplier is built only while the slot holds Composer.Companion.Empty,
        // so later passes keep the first paymentDialog captured.
        if (next == Composer.Companion.Empty) {
            next = ProxyStateSupplier(paymentDialog, 0)
            composer.updateRememberedValue(next)
        }
        val onClick = next as () -> Unit
        composer.p(false)
        a3_2.h(
            onClick, null, false, null, null, null,
            ComposableSingletonsProxyScreenKt.lambda_6, composer, 805306374
        )
    }

    companion object {
        @JvmStatic
        fun entryPoint(paymentDialog: MutableState<ProxyPlanDto?>) {
            closePaymentDialog(paymentDialog)
        }

        /**
         * Closing is expressed by setting the ProxyPlanDto? state to null, not by a separate
         * visibility flag.
         */
        private fun closePaymentDialog(paymentDialog: MutableState<ProxyPlanDto?>) {
            setPaymentDialog(paymentDialog, null)
        }
    }
}
