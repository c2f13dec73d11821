package online.garvira.vpn.presentation.payment

/**
 * This is the payment screen state, replaced whole through copy. Its flags start false and error
 * starts null.
 */
data class PaymentWebViewState(
    val isPolling: Boolean = false,
    val paymentCompleted: Boolean = false,
    val paymentFailed: Boolean = false,
    val error: String? = null,
)
