package online.garvira.vpn.presentation.shop

import online.garvira.vpn.domain.model.Tariff

import q0.v0_2

/**
 * Действие выбора тарифа: открывает диалог оплаты для [tariff].
 */
internal class SelectTariffAction(
    private val tariff: Tariff,
    private val paymentDialogDelegate: v0_2<*>,
) : Function0<Unit> {
    /**
     * Storing the tariff in the delegate is what opens the payment dialog; null closes it.
     */
    override fun invoke() {
        setSelectedTariff(paymentDialogDelegate, tariff)
    }
}
