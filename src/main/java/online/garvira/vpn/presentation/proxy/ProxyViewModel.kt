/*
 * Loads proxy plans, servers and the user's existing proxies, and handles buying a plan; all
 * results go into one UI state object. Every change replaces the StateFlow value with a copy, so
 * collectors see each step. load runs once at construction and again after a successful purchase.
 * buy sends whichever server tag selectServer last stored.
 */
package online.garvira.vpn.presentation.proxy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import online.garvira.vpn.data.api.CyberCompassApi
import online.garvira.vpn.data.model.BuyProxyRequest

@HiltViewModel
class ProxyViewModel @Inject constructor(
    private val api: CyberCompassApi,
) : ViewModel() {

    private val _state = MutableStateFlow(ProxyUiState())
    val state: StateFlow<ProxyUiState> = _state

    init { load() }

    fun load() {
        viewModelScope.launch {
            // Clears the previous error so a retry does not show a stale message while loading.
            _state.value = _state.value.copy(isLoading = true, error = null)
            try {
                // The three calls run one after another. A non-2xx response has a null body and
                // becomes an empty list, not an error.
                val plans = api.getProxyPlans().body() ?: emptyList()
                val servers = api.getProxyServers().body() ?: emptyList()
                val proxies = api.getMyProxies().body() ?: emptyList()
                _state.value = _state.value.copy(isLoading = false, plans = plans, servers = servers, myProxies = proxies)
            } catch (e: Exception) {
                // An exception in any call leaves all three lists as they were; e.message may be
                // null, leaving error null too.
                _state.value = _state.value.copy(isLoading = false, error = e.message)
            }
        }
    }

    fun selectServer(tag: String) {
        _state.value = _state.value.copy(selectedServer = tag)
    }

    fun buy(planCode: String, method: String = "balance") {
        viewModelScope.launch {
            // purchasingPlan marks which plan shows progress; every outcome below resets it to
            // null.
            _state.value = _state.value.copy(purchasingPlan = planCode, error = null)
            try {
                val resp = api.buyProxy(BuyProxyRequest(planCode, _state.value.selectedServer, method))
                if (resp.isSuccessful) {
                    val data = resp.body()!!
                    if (data.success && data.proxy != null) {
                        _state.value = _state.value.copy(
                            purchasingPlan = null,
                            successProxy = data.proxy,
                        )
                        // Reloads so the new proxy appears in myProxies; this starts a separate
                        // coroutine, so isLoading goes true again after successProxy is set.
                        load()
                    } else if (data.payment_url != null || data.invoice_url != null) {
                        // payment_url wins when both links are present.
                        _state.value = _state.value.copy(
                            purchasingPlan = null,
                            paymentUrl = data.payment_url ?: data.invoice_url,
                        )
                    } else {
                        _state.value = _state.value.copy(purchasingPlan = null, error = data.message ?: "Ошибка")
                    }
                } else {
                    // The body is not read here; for example, HTTP 402 yields an error ending in
                    // "402".
                    _state.value = _state.value.copy(purchasingPlan = null, error = "Ошибка ${resp.code()}")
                }
            } catch (e: Exception) {
                _state.value = _state.value.copy(purchasingPlan = null, error = e.message)
            }
        }
    }

    /**
     * Each clear method nulls one field only, so dismissing one result keeps the others.
     */
    fun clearError() { _state.value = _state.value.copy(error = null) }
    fun clearSuccess() { _state.value = _state.value.copy(successProxy = null) }
    fun clearPaymentUrl() { _state.value = _state.value.copy(paymentUrl = null) }
}
