/*
 * Immutable snapshot of the servers screen: rows, a loading flag and error text.
 */
package online.garvira.vpn.presentation.servers

import online.garvira.vpn.domain.model.Server

data class ServersUiState(
    val servers: List<Server> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
)
