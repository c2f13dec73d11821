/*
 * Holds one eSIM with its plan, price and QR data; all eleven fields are required.
 */
package online.garvira.vpn.data.model

data class EsimDto(
    val iccid: String,
    val plan_name: String,
    val country_code: String,
    val days: Int,
    val data_gb: Double,
    val price_rub: Int,
    val qr_lpa: String,
    val qr_image: String,
    val ios_link: String,
    val status: String,
    val expires_at: String,
)
