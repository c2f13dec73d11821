/*
 * Immutable home screen values. An instance built with no arguments is disconnected, tagged "DE",
 * with no keys or selection, zero seconds, fragment off and no error.
 */
package online.garvira.vpn.presentation.home

import online.garvira.vpn.domain.model.VpnKey

data class HomeUiState(
    val vpnState: VpnState = VpnState.DISCONNECTED,
    val selectedTag: String = "DE",
    val selectedKey: VpnKey? = null,
    val keys: List<VpnKey> = emptyList(),
    val connectedSeconds: Int = 0,
    val fragmentEnabled: Boolean = false,
    val error: String? = null,
)
