/*
 * Holds the profile screen's state in one StateFlow that two coroutines feed. A long-lived
 * collector copies each emitted key list into the state. The one-shot load fills in the user,
 * proxies and eSIMs, and its key refresh reaches the screen through that collector. The link-token
 * and logout actions each run in viewModelScope and are cancelled with the view model.
 */
package online.garvira.vpn.presentation.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import online.garvira.vpn.data.api.CyberCompassApi
import online.garvira.vpn.data.local.S
import online.garvira.vpn.data.repository.AuthRepository
import online.garvira.vpn.domain.usecase.GetKeysUseCase

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val getKeysUseCase: GetKeysUseCase,
    private val api: CyberCompassApi
) : ViewModel() {

    private val _state = MutableStateFlow(ProfileUiState())
    val state: StateFlow<ProfileUiState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            // This collector is started before load, so the key list written by refresh is already
            // being watched when it arrives.
            getKeysUseCase.observe().collect { keys -> _state.update { it.copy(keys = keys) } }
        }
        // The refresh inside load does not hand back keys; they reach the state only through the
        // observer above.
        load()
    }

    /** The user from user/me, the keys from keys/ (kept in Room), the proxies and eSIMs. */
    private fun load() {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true) }
            val user = authRepository.getMe()
            getKeysUseCase.refresh()
            // A thrown call and a null body both become an empty list, so a failing proxy or eSIM
            // request never stops the user from being stored.
            val proxies = runCatching { api.getMyProxies().body() }.getOrNull() ?: emptyList()
            val esims = runCatching { api.getMyEsims().body() }.getOrNull() ?: emptyList()
            _state.update { it.copy(user = user, proxies = proxies, esims = esims, isLoading = false) }
        }
    }

    fun selectTab(index: Int) = _state.update { it.copy(selectedTab = index) }

    /** A link to the bot that ties Telegram to this account, or the error when none came. */
    fun requestLinkToken() {
        viewModelScope.launch {
            _state.update { it.copy(linkUrl = null, linkError = null) }
            // url is null when the call throws, the response is not successful, the body is null
            // or link_url is null; every one of these cases becomes linkError.
            val url = runCatching { api.generateLinkToken() }.getOrNull()?.takeIf { it.isSuccessful }?.body()?.link_url
            // Both fields were cleared first, so after this step only one of them is set and no
            // stale link or error from an earlier request is left.
            _state.update { if (url != null) it.copy(linkUrl = url) else it.copy(linkError = S.linkTokenError) }
        }
    }

    /** Clears the tokens, then calls onDone. */
    fun logout(onDone: () -> Unit) {
        viewModelScope.launch {
            authRepository.logout()
            // Runs only after authRepository.logout has returned, inside the same coroutine.
            onDone()
        }
    }
}
