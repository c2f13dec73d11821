/*
 * Renders the button that dismisses the payment dialog by passing null to setSelectedTariff with
 * the shared MutableState. The dismiss lambda is remembered once in the composer slot inside a
 * replace group and handed to a3_2.h with lambda_7 as content.
 */
package online.garvira.vpn.presentation.shop

import q0.p
import q0.*
import n0.a3_2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * Composable-контент кнопки, закрывающей диалог оплаты.
 */
internal class PaymentDialogContent(
    private val paymentDialogDelegate: MutableState<*>,
) : Function2<Composer, Int, Unit> {
    companion object {
        /**
         * dismissPaymentDialog forwards to runDismissPaymentDialog, which clears the selection
         * with null.
         */
        fun dismissPaymentDialog(paymentDialogDelegate: MutableState<*>) {
            runDismissPaymentDialog(paymentDialogDelegate)
        }

        fun runDismissPaymentDialog(paymentDialogDelegate: MutableState<*>) {
            setSelectedTariff(paymentDialogDelegate, null)
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless bits equal 2 and the composer allows skipping; in that case skipToGroupEnd skips
        // the group.
        if ((changed and 3) != 2 || !(composer as Composer).x()) {
            composer as Composer
            // Opens the replace group around the remember logic; p(false) below closes it before
            // a3_2.h runs.
            composer.startReplaceGroup(-1642179877)
            val delegate = paymentDialogDelegate
            var dismissAction: Any? = composer.rememberedValue()
            // Unlike the view-model buttons, the lambda is built only when the slot is Empty,
            // without a changedInstance check, so the first delegate captured stays in use across
            // recompositions.
            if (dismissAction == Composer.Companion.Empty) {
                dismissAction = { PaymentDialogContent.dismissPaymentDialog(delegate) }
                composer.updateRememberedValue(dismissAction)
            }
            val onDismiss = dismissAction as Function0<Unit>
            composer.p(false)
            a3_2.h(
                onDismiss,
                null,
                false,
                null,
                null,
                null,
                ComposableSingletonsShopScreenKt.lambda_7,
                composer,
                805306374,
            )
            // Returning skips the skipToGroupEnd call meant for the skipped case.
            return
        }
        (composer as Composer).skipToGroupEnd()
    }
}
