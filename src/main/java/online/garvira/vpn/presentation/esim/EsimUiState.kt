/*
 * Holds one immutable snapshot of the eSIM screen: the plans, the search-filtered subset, loading
 * and purchase progress, a pending payment link and the last error.
 */
package online.garvira.vpn.presentation.esim

import online.garvira.vpn.domain.model.EsimPlan

data class EsimUiState(
    val plans: List<EsimPlan> = emptyList(),
    val filtered: List<EsimPlan> = emptyList(),
    val isLoading: Boolean = false,
    val paymentUrl: String? = null,
    val error: String? = null,
    val search: String = "",
    val buyingId: String? = null
)
