/*
 * Holds everything the profile screen shows as one immutable value.
 */
package online.garvira.vpn.presentation.profile

import online.garvira.vpn.data.model.EsimDto
import online.garvira.vpn.data.model.MyProxyDto
import online.garvira.vpn.domain.model.User
import online.garvira.vpn.domain.model.VpnKey

/**
 * The defaults describe a screen with no user, no items, no link and no error, not loading, on tab
 * 0.
 */
data class ProfileUiState(
    val user: User? = null,
    val keys: List<VpnKey> = emptyList(),
    val proxies: List<MyProxyDto> = emptyList(),
    val esims: List<EsimDto> = emptyList(),
    val isLoading: Boolean = false,
    val selectedTab: Int = 0,
    val linkUrl: String? = null,
    val linkError: String? = null,
)
