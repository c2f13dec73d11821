/*
 * Keeps the sign-in form in one StateFlow of AuthUiState that the UI collects, and changes it only
 * through copy calls inside update. Field edits and mode switches replace single values and clear
 * any shown error; the Telegram handle edit is the exception and leaves the error as it is. Both
 * submit and loginWithTelegram pass their repository call to authenticate, which raises isLoading,
 * runs the call in viewModelScope and writes back either isSuccess or the returned error message.
 */
package online.garvira.vpn.presentation.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import online.garvira.vpn.data.local.S
import online.garvira.vpn.data.repository.AuthRepository
import online.garvira.vpn.data.repository.AuthResult
import org.json.JSONObject

@HiltViewModel
class AuthViewModel @Inject constructor(
    private val authRepository: AuthRepository
) : ViewModel() {

    private val _state = MutableStateFlow(AuthUiState())
    val state: StateFlow<AuthUiState> = _state.asStateFlow()

    fun switchToLogin() = _state.update { it.copy(mode = AuthMode.LOGIN, error = null) }

    fun switchToRegister() = _state.update { it.copy(mode = AuthMode.REGISTER, error = null) }

    fun onUsernameChange(value: String) = _state.update { it.copy(username = value, error = null) }

    fun onPasswordChange(value: String) = _state.update { it.copy(password = value, error = null) }

    fun onPasswordConfirmChange(value: String) = _state.update { it.copy(passwordConfirm = value, error = null) }

    fun onTelegramHandleChange(value: String) = _state.update { it.copy(telegramHandle = value) }

    fun clearError() = _state.update { it.copy(error = null) }

    fun submit() {
        val s = _state.value
        // A submit that arrives while a request is marked as loading is dropped.
        if (s.isLoading) return
        // Registration is checked locally first, so mismatched passwords never reach the
        // repository; the message text comes from S.
        if (s.mode == AuthMode.REGISTER && s.password != s.passwordConfirm) {
            _state.update { it.copy(error = S.authPasswordMismatch) }
            return
        }
        // The lambda uses the snapshot s taken above, so edits made during the request do not
        // change what is sent. Usernames and the Telegram handle are trimmed, but passwords are
        // sent exactly as typed.
        authenticate {
            if (s.mode == AuthMode.LOGIN) {
                authRepository.loginWithPassword(s.username.trim(), s.password)
            } else {
                authRepository.registerWithPassword(s.username.trim(), s.password, s.passwordConfirm, s.telegramHandle.trim())
            }
        }
    }

    /** The Telegram login widget's user object: id, first_name, last_name, username, photo_url, auth_date, hash. */
    fun loginWithTelegram(data: JSONObject) = authenticate {
        // id, auth_date and hash are read with getLong and getString, which throw if the key is
        // absent. The optional fields turn an absent or empty value into null, except first_name,
        // which stays an empty string.
        authRepository.loginWithTelegram(
            telegramId = data.getLong("id"),
            firstName = data.optString("first_name", ""),
            lastName = data.optString("last_name").ifEmpty { null },
            username = data.optString("username").ifEmpty { null },
            photoUrl = data.optString("photo_url").ifEmpty { null },
            authDate = data.getLong("auth_date"),
            hash = data.getString("hash")
        )
    }

    private fun authenticate(call: suspend () -> AuthResult) {
        viewModelScope.launch {
            // Loading is raised and any old error cleared before the suspending call starts. Each
            // result branch lowers the flag again.
            _state.update { it.copy(isLoading = true, error = null) }
            when (val result = call()) {
                is AuthResult.Success -> _state.update { it.copy(isLoading = false, isSuccess = true) }
                is AuthResult.Error -> _state.update { it.copy(isLoading = false, error = result.message) }
            }
        }
    }
}
