/*
 * Immutable state of the shop screen, grouping the loaded tariffs, the loading and purchasing
 * flags, payment results, promo-code data and a pending email request. Every field has a default,
 * so ShopState() is an empty, idle state.
 */
package online.garvira.vpn.presentation.shop

import online.garvira.vpn.domain.model.Tariff

data class ShopState(
    val tariffs: List<Tariff> = emptyList(),
    val isLoading: Boolean = false,
    val isPurchasing: Boolean = false,
    val error: String? = null,
    val paymentUrl: String? = null,
    val selectedTariff: Tariff? = null,          // выбранный тариф для оплаты
    val instantPaymentSuccess: Boolean = false,   // мгновенная покупка успешна
    val starsInvoiceUrl: String? = null,          // Stars invoice URL
    val successMessage: String? = null,
    // Промо-код
    val promoActive: Boolean = false,
    val promoChannel: String = "",
    val promoDiscount: Int = 0,
    val promoSubscribed: Boolean = false,
    // Email
    val needEmail: Boolean = false,
    val pendingEmailTariff: Tariff? = null,
)
