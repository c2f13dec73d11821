/*
 * Holds a service's code, name and icon, all nullable and defaulting to null.
 */
package online.garvira.vpn.data.model

data class SmsServiceDto(
    val code: String? = null,
    val name: String? = null,
    val icon: String? = null
)
