/*
 * Describes one eSIM plan, priced in euros as Double and rubles as Int, with no defaults.
 */
package online.garvira.vpn.data.model

data class EsimPlanDto(
    val id: String,
    val name: String,
    val days: Int,
    val price_eur: Double,
    val price_rub: Int,
    val data_gb: Double,
    val country: String,
    val country_code: String,
    val flag: String,
    val operators: String,
)
