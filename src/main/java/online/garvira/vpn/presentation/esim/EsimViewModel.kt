/*
 * Keeps the eSIM screen state in a single StateFlow that the UI collects. Plans are loaded once at
 * creation, search narrows them, and buy asks the repository for a payment link. Every change goes
 * through update with copy, so each emission is a whole snapshot. A payment link stays in state
 * until onPaymentUrlConsumed clears it.
 */
package online.garvira.vpn.presentation.esim

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import online.garvira.vpn.data.repository.EsimRepository

@HiltViewModel
class EsimViewModel @Inject constructor(
    private val esimRepository: EsimRepository
) : ViewModel() {

    private val _state = MutableStateFlow(EsimUiState())
    val state: StateFlow<EsimUiState> = _state.asStateFlow()

    init { loadPlans() }

    private fun loadPlans() {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true) }
            esimRepository.getPlans()
                .onSuccess { plans ->
                    _state.update { it.copy(isLoading = false, plans = plans, filtered = plans) }
                    // Text typed while the plans loaded filters them as soon as they arrive.
                    onSearch(_state.value.search)
                }
                .onFailure { e ->
                    _state.update { it.copy(isLoading = false, error = e.message) }
                }
        }
    }

    fun onSearch(query: String) {
        _state.update { s ->
            val filtered = if (query.isBlank()) s.plans else s.plans.filter {
                it.country.contains(query, ignoreCase = true) ||
                it.name.contains(query, ignoreCase = true)
            }
            s.copy(search = query, filtered = filtered)
        }
    }

    fun buy(planId: String) {
        // One payment at a time: taps while a request runs start no second one.
        if (_state.value.buyingId != null) return
        viewModelScope.launch {
            // Any earlier error is cleared so a new attempt starts clean, and buyingId marks which
            // plan is busy.
            _state.update { it.copy(buyingId = planId, error = null) }
            esimRepository.createPayment(planId)
                .onSuccess { url ->
                    _state.update { it.copy(buyingId = null, paymentUrl = url) }
                }
                .onFailure { e ->
                    _state.update { it.copy(buyingId = null, error = e.message) }
                }
        }
    }

    /**
     * Once the UI has opened the link, clearing it keeps a later collection from opening it again.
     */
    fun onPaymentUrlConsumed() {
        _state.update { it.copy(paymentUrl = null) }
    }
}
