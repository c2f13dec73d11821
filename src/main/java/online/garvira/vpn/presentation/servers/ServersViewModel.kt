/*
 * Keeps one StateFlow for the servers screen and starts a fetch in init, so a load is already
 * running when the screen first collects.
 */
package online.garvira.vpn.presentation.servers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import online.garvira.vpn.data.repository.VpnRepository

/** The servers' status list (GET status/): loaded on entry and again on refresh. */
@HiltViewModel
class ServersViewModel @Inject constructor(
    private val vpnRepository: VpnRepository
) : ViewModel() {

    private val _state = MutableStateFlow(ServersUiState())
    val state: StateFlow<ServersUiState> = _state.asStateFlow()

    init { refresh() }

    fun refresh() {
        viewModelScope.launch {
            // Setting loading and clearing the error come first, so a stale error card disappears
            // as soon as a refresh starts.
            _state.update { it.copy(isLoading = true, error = null) }
            // On failure the servers from the last success are kept, and only loading and error
            // change.
            vpnRepository.getServersStatus()
                .onSuccess { servers -> _state.update { it.copy(isLoading = false, servers = servers) } }
                .onFailure { e -> _state.update { it.copy(isLoading = false, error = e.message) } }
        }
    }
}
