/*
 * Payment creation result; only success is required, other fields have defaults.
 */
package online.garvira.vpn.data.model

data class CreatePaymentResponse(
    val success: Boolean,
    val payment_url: String? = null,
    val payment_id: String? = null,
    val need_email: Boolean = false,
    val message: String? = null
)
