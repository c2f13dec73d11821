/*
 * Crypto payment reply; an omitted amount is 0.0 and currency is USDT.
 */
package online.garvira.vpn.data.model

data class CryptoPayResponse(
    val success: Boolean,
    val pay_url: String? = null,
    val amount: Double = 0.0,
    val currency: String = "USDT"
)
