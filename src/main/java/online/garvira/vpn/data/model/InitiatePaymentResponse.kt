/*
 * Holds the result of starting a payment: only the success flag is required, and every other field
 * is nullable or has a default.
 */
package online.garvira.vpn.data.model

data class InitiatePaymentResponse(
    val success: Boolean,
    val keys_created: Int = 0,
    val invoice_url: String? = null,
    val need_email: Boolean = false,
    val method: String? = null,
    val message: String? = null,
    val new_balance: Int? = null,
)
