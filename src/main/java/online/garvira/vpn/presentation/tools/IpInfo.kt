/*
 * Holds five text fields of address details; any field not given defaults to an empty string.
 */
package online.garvira.vpn.presentation.tools

data class IpInfo(
    val ip: String = "",
    val country: String = "",
    val city: String = "",
    val org: String = "",
    val timezone: String = ""
)
