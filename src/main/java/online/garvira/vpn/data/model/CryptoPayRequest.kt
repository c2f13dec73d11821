/*
 * Request naming a tariff code; currency defaults to USDT when omitted.
 */
package online.garvira.vpn.data.model

data class CryptoPayRequest(
    val tariff_code: String,
    val currency: String = "USDT"
)
