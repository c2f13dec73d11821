/*
 * Payment start request; method defaults to balance and source to android.
 */
package online.garvira.vpn.data.model

data class InitiatePaymentRequest(
    val tariff_code: String,
    val method: String = "balance",
    val source: String = "android"
)
