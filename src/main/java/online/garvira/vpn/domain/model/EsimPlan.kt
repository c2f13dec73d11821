/*
 * Holds one purchasable eSIM offer: duration, data allowance, both prices and coverage country.
 */
package online.garvira.vpn.domain.model

data class EsimPlan(
    val id: String,
    val name: String,
    val days: Int,
    val priceEur: Double,
    val priceRub: Int,
    val dataGb: Double,
    val country: String,
    val countryCode: String,
    val flag: String,
    val operators: String,
)
