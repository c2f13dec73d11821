/*
 * Holds the plan, server and owned-proxy lists, the selected server, a loading flag, and the
 * purchase, error, success and payment-link values.
 */
package online.garvira.vpn.presentation.proxy

import online.garvira.vpn.data.model.MyProxyDto
import online.garvira.vpn.data.model.ProxyDetailDto
import online.garvira.vpn.data.model.ProxyPlanDto
import online.garvira.vpn.data.model.ProxyServerDto

/**
 * ProxyUiState() yields empty lists, "SE", false and nulls.
 */
data class ProxyUiState(
    val plans: List<ProxyPlanDto> = emptyList(),
    val servers: List<ProxyServerDto> = emptyList(),
    val myProxies: List<MyProxyDto> = emptyList(),
    val selectedServer: String = "SE",
    val isLoading: Boolean = false,
    val purchasingPlan: String? = null,
    val error: String? = null,
    val successProxy: ProxyDetailDto? = null,
    val paymentUrl: String? = null
)
