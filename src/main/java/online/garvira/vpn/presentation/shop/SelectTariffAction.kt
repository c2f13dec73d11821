/*
 * Click action that passes its tariff and the payment dialog state to setSelectedTariff;
 * PaymentDialogContent passes null to the same function to dismiss.
 */
package online.garvira.vpn.presentation.shop

import online.garvira.vpn.domain.model.Tariff

import androidx.compose.runtime.MutableState

/**
 * Действие выбора тарифа: открывает диалог оплаты для [tariff].
 */
internal class SelectTariffAction(
    private val tariff: Tariff,
    private val paymentDialogDelegate: MutableState<*>,
) : Function0<Unit> {
    override fun invoke() {
        setSelectedTariff(paymentDialogDelegate, tariff)
    }
}
