/*
 * Pairs online and total counts with the list of ServerDto entries.
 */
package online.garvira.vpn.data.model

data class ServersStatusResponse(
    val online: Int,
    val total: Int,
    val servers: List<ServerDto>,
)
