/*
 * Proxy purchase result; every field defaults to false or null when not passed.
 */
package online.garvira.vpn.data.model

data class BuyProxyResponse(
    val success: Boolean = false,
    val method: String? = null,
    val invoice_url: String? = null,
    val payment_url: String? = null,
    val need_email: Boolean = false,
    val message: String? = null,
    val proxy: ProxyDetailDto? = null,
)
