/*
 * Holds the sign-in form's mode, field values, loading flag, error text and success flag as one
 * immutable snapshot.
 */
package online.garvira.vpn.presentation.auth

data class AuthUiState(
    val mode: AuthMode = AuthMode.LOGIN,
    val username: String = "",
    val password: String = "",
    val passwordConfirm: String = "",
    val telegramHandle: String = "",
    val isLoading: Boolean = false,
    val error: String? = null,
    val isSuccess: Boolean = false,
)
