/*
 * Holds an eSIM the user owns, with its plan details, install QR data and status.
 */
package online.garvira.vpn.domain.model

data class MyEsim(
    val iccid: String,
    val planName: String,
    val countryCode: String,
    val days: Int,
    val dataGb: Double,
    val priceRub: Int,
    val qrLpa: String,
    val qrImage: String,
    val iosLink: String,
    val status: String,
    val expiresAt: String,
)
