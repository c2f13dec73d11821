/*
 * Drives the VPN home screen through a single HomeUiState held in a StateFlow. The init block
 * fills it from the saved favorite tag, the stream of keys and the saved fragment and split-tunnel
 * settings. A connect click either disconnects, or gets VPN consent and then starts the service
 * with the selected key's URL. connect then polls the service's static connection check until it
 * reports success or 10 seconds pass, and on success starts a per-second timer. Choosing a server
 * and toggling fragment both update the state at once and save the value in the background.
 */
package online.garvira.vpn.presentation.home

import android.app.Application
import android.content.Intent
import android.net.VpnService
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import online.garvira.vpn.data.local.AppLockManager
import online.garvira.vpn.data.local.AutoConnectManager
import online.garvira.vpn.data.local.FavoriteServerManager
import online.garvira.vpn.data.local.S
import online.garvira.vpn.domain.model.VpnKey
import online.garvira.vpn.domain.usecase.ConnectVpnUseCase
import online.garvira.vpn.domain.usecase.GetKeysUseCase
import online.garvira.vpn.vpn.CyberVpnService

@HiltViewModel
class HomeViewModel @Inject constructor(
    app: Application,
    private val getKeysUseCase: GetKeysUseCase,
    private val connectVpnUseCase: ConnectVpnUseCase,
    private val favoriteServerManager: FavoriteServerManager,
    private val autoConnectManager: AutoConnectManager,
    private val appLockManager: AppLockManager
) : AndroidViewModel(app) {

    private val _state = MutableStateFlow(HomeUiState())
    val state: StateFlow<HomeUiState> = _state.asStateFlow()
    private var timerJob: Job? = null

    init {
        viewModelScope.launch {
            // Falls back to "DE" when no favorite has been saved.
            val tag = favoriteServerManager.getFavoriteTag() ?: "DE"
            // Keys that arrived before the saved tag are matched to it again.
            _state.update { it.copy(selectedTag = tag, selectedKey = it.keys.find { k -> k.serverTag == tag } ?: it.keys.lastOrNull()) }
        }

        viewModelScope.launch {
            getKeysUseCase.observe().collect { keysList ->
                val favoriteTag = _state.value.selectedTag

                // Every emitted list picks its key again by the current selectedTag. For example,
                // with tags [DE, NL] and selectedTag FR, the choice falls to NL, the last key. An
                // empty list gives a null selectedKey, which later makes connect report
                // noKeyError.
                val selected = keysList.find { it.serverTag == favoriteTag }
                    ?: keysList.lastOrNull()

                _state.update { it.copy(keys = keysList, selectedKey = selected) }
            }
        }

        viewModelScope.launch { getKeysUseCase.refresh() }

        // Load saved fragment setting and apply to VPN service
        viewModelScope.launch {
            val saved = appLockManager.isFragmentEnabled()
            _state.update { it.copy(fragmentEnabled = saved) }
            // The saved values go to the service's static fields as well as the UI state, so a
            // later connect sees them.
            CyberVpnService.fragmentEnabled = saved
            CyberVpnService.splitTunnelApps = appLockManager.getSplitTunnelApps()
        }
    }

    /**
     * Called once the system VPN consent has been granted, so it skips the prepare check.
     */
    fun onVpnPermissionGranted() = connect()

    fun onConnectClick(permissionLauncher: ActivityResultLauncher<Intent>) {
        // Only CONNECTED leads to disconnect, so a click while CONNECTING starts another connect.
        if (_state.value.vpnState == VpnState.CONNECTED) disconnect()
        else {
            // prepare returns null when the app already holds VPN consent, so the permission
            // launcher is used only when it does not.
            val prepareIntent = VpnService.prepare(getApplication())
            if (prepareIntent != null) {
                permissionLauncher.launch(prepareIntent)
            } else {
                connect()
            }
        }
    }

    fun refreshKeys() {
        viewModelScope.launch { getKeysUseCase.refresh() }
    }

    fun clearError() {
        _state.update { it.copy(error = null) }
    }

    fun selectServer(tag: String) {
        // If no key carries this tag, selectedKey becomes null but the tag is still stored. A
        // later key emission can then match it.
        val selected = _state.value.keys.find { it.serverTag == tag }
        _state.update { it.copy(selectedTag = tag, selectedKey = selected) }
        viewModelScope.launch { favoriteServerManager.setFavoriteTag(tag) }
    }

    fun toggleFragment() {
        val newValue = !_state.value.fragmentEnabled
        _state.update { it.copy(fragmentEnabled = newValue) }
        CyberVpnService.fragmentEnabled = newValue
        viewModelScope.launch { appLockManager.setFragmentEnabled(newValue) }
    }

    private fun connect() {
        // With no key selected, only the error is set and vpnState stays unchanged.
        val key = _state.value.selectedKey ?: run {
            _state.update { it.copy(error = S.noKeyError) }
            return
        }
        _state.update { it.copy(vpnState = VpnState.CONNECTING, error = null) }
        val intent = Intent(getApplication<Application>(), CyberVpnService::class.java).apply {
            action = "com.cybercompass.ACTION_CONNECT"
            putExtra("extra_vless_url", key.accessUrl)
        }
        getApplication<Application>().startService(intent)

        viewModelScope.launch {
            var elapsed = 0
            // Checks every 500 ms, up to 20 times. If the service first reports connected at 1500
            // ms, the third check sets CONNECTED and starts the timer.
            while (elapsed < 10_000) {
                delay(500)
                elapsed += 500
                if (CyberVpnService.isConnected()) {
                    _state.update { it.copy(vpnState = VpnState.CONNECTED) }
                    startTimer()
                    return@launch
                }
            }
            // Timeout: the service did not report a connection
            _state.update {
                it.copy(vpnState = VpnState.DISCONNECTED, error = S.connectionFailed)
            }
        }
    }

    private fun disconnect() {
        val intent = Intent(getApplication<Application>(), CyberVpnService::class.java).apply {
            action = "com.cybercompass.ACTION_DISCONNECT"
        }
        getApplication<Application>().startService(intent)
        // The timer is cancelled before connectedSeconds is reset, so a pending tick cannot add to
        // the new zero.
        timerJob?.cancel()
        _state.update { it.copy(vpnState = VpnState.DISCONNECTED, connectedSeconds = 0) }
    }

    fun tryAutoConnect(permissionLauncher: ActivityResultLauncher<Intent>) {
        viewModelScope.launch {
            // Auto-connect runs only when it is enabled and the VPN is DISCONNECTED. The 500 ms
            // wait gives the key stream time to set selectedKey before the check.
            if (!autoConnectManager.isEnabled()) return@launch
            if (_state.value.vpnState != VpnState.DISCONNECTED) return@launch
            delay(500)
            if (_state.value.selectedKey != null) {
                onConnectClick(permissionLauncher)
            }
        }
    }

    private fun startTimer() {
        // Cancels any earlier timer, so only one loop ever increments the counter.
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            // disconnect cancels the loop, so the count stays at 0 after its reset, and a new
            // connection's loop replaces the old one; it also ends once vpnState leaves CONNECTED.
            while (_state.value.vpnState == VpnState.CONNECTED) {
                delay(1000)
                _state.update { it.copy(connectedSeconds = it.connectedSeconds + 1) }
            }
        }
    }
}
