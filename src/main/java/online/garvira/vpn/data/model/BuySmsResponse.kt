/*
 * SMS purchase result; if not passed, order_id and cost default to zero, success and need_email to
 * false, and text fields to null.
 */
package online.garvira.vpn.data.model

data class BuySmsResponse(
    val success: Boolean = false,
    val order_id: Long = 0,
    val phone: String? = null,
    val cost: Double = 0.0,
    val status: String? = null,
    val message: String? = null,
    val method: String? = null,
    val invoice_url: String? = null,
    val payment_url: String? = null,
    val need_email: Boolean = false,
)
