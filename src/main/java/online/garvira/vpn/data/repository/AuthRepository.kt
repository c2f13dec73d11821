package online.garvira.vpn.data.repository

import javax.inject.Inject
import javax.inject.Singleton
import online.garvira.vpn.data.api.CyberCompassApi
import online.garvira.vpn.data.local.TokenStorage
import online.garvira.vpn.data.model.PasswordLoginRequest
import online.garvira.vpn.data.model.RegisterRequest
import online.garvira.vpn.data.model.TelegramAuthRequest
import online.garvira.vpn.data.model.UserDto
import online.garvira.vpn.domain.model.User
import org.json.JSONObject

@Singleton
class AuthRepository @Inject constructor(
    private val api: CyberCompassApi,
    private val tokenStorage: TokenStorage
) {

    /** Login via Telegram auth data and hash. */
    suspend fun loginWithTelegram(
        telegramId: Long,
        firstName: String,
        lastName: String?,
        username: String?,
        photoUrl: String?,
        authDate: Long,
        hash: String
    ): AuthResult {
        // A NullPointerException from body()!! on an empty successful body also lands in the catch
        // below as an Error.
        return try {
            // A missing last name is sent as an empty string, while a missing username or photo
            // URL stays null.
            val response = api.authTelegram(
                TelegramAuthRequest(
                    id = telegramId,
                    first_name = firstName,
                    last_name = lastName ?: "",
                    username = username,
                    photo_url = photoUrl,
                    auth_date = authDate,
                    hash = hash
                )
            )
            if (response.isSuccessful) {
                val body = response.body()!!
                // Tokens are stored before Success is returned, so a caller that receives Success
                // can rely on them already being saved.
                tokenStorage.saveTokens(body.token, body.refresh_token)
                // Passing telegramId makes it the user's id when the body carries neither id nor
                // user_id.
                AuthResult.Success(body.user.toDomain(telegramId))
            } else {
                // Only the HTTP status is reported here, and the error body is not read.
                AuthResult.Error("Auth failed: ${response.code()}")
            }
        } catch (e: Exception) {
            // An exception with a null message still yields a non-null text.
            AuthResult.Error(e.message ?: "Unknown error")
        }
    }

    /** Login with login + password. */
    suspend fun loginWithPassword(login: String, password: String): AuthResult {
        return try {
            val response = api.authLogin(
                PasswordLoginRequest(username = login, password = password)
            )
            if (response.isSuccessful) {
                val body = response.body()!!
                tokenStorage.saveTokens(body.token, body.refresh_token)
                // No fallback id is given, so a user without id and user_id gets 0.
                AuthResult.Success(body.user.toDomain())
            } else {
                // Пробуем прочитать detail из тела ошибки
                val errorMsg = response.errorBody()?.string()?.let { errBody ->
                    parseErrorDetail(errBody)
                } ?: "Неверный логин или пароль"
                // A body {"detail":"Blocked"} yields "Blocked". A non-JSON body or an empty detail
                // gives the fixed message.
                AuthResult.Error(errorMsg)
            }
        } catch (e: Exception) {
            AuthResult.Error(e.message ?: "Ошибка сети")
        }
    }

    /** Register with username + password. */
    suspend fun registerWithPassword(
        username: String,
        password: String,
        passwordConfirm: String,
        telegramHandle: String
    ): AuthResult {
        return try {
            val response = api.authRegister(
                RegisterRequest(
                    username = username,
                    password = password,
                    password_confirm = passwordConfirm,
                    telegram_handle = telegramHandle
                )
            )
            if (response.isSuccessful) {
                val body = response.body()!!
                tokenStorage.saveTokens(body.token, body.refresh_token)
                AuthResult.Success(body.user.toDomain())
            } else {
                // Пробуем прочитать detail из тела ошибки
                val errorMsg = response.errorBody()?.string()?.let { errBody ->
                    parseErrorDetail(errBody)
                } ?: "Ошибка регистрации: ${response.code()}"
                // With no usable detail, the status is included, so a 409 gives "Ошибка
                // регистрации: 409".
                AuthResult.Error(errorMsg)
            }
        } catch (e: Exception) {
            AuthResult.Error(e.message ?: "Ошибка сети")
        }
    }

    /** Fetch current user profile. */
    suspend fun getMe(): User? {
        // Non-2xx responses and exceptions both give null, so callers cannot tell a network
        // failure from a rejected request.
        return try {
            val response = api.getMe()
            if (response.isSuccessful) {
                response.body()!!.toDomain(0L)
            } else null
        } catch (_: Exception) {
            null
        }
    }

    /** Check if user is currently logged in (has stored token). */
    suspend fun isLoggedIn(): Boolean = tokenStorage.isLoggedIn()

    /** Logout — clear tokens. */
    suspend fun logout() {
        // Only local tokens are cleared, and no request is sent to the server.
        tokenStorage.clearTokens()
    }
}

/** Returns the non-empty "detail" field of a JSON error body, or null. */
internal fun parseErrorDetail(errBody: String): String? =
    try { JSONObject(errBody).optString("detail", "").takeIf { it.isNotEmpty() } }
    catch (_: Exception) { null }

/**
 * id prefers id, then user_id, then the fallback. bonus_balance is used only when positive,
 * otherwise balance_alt: bonus_balance 0 with balance_alt 150 gives 150.
 */
private fun UserDto.toDomain(fallbackTelegramId: Long = 0L) = User(
    id = id ?: user_id ?: fallbackTelegramId,
    username = username,
    firstName = first_name,
    bonusBalance = if (bonus_balance > 0) bonus_balance else balance_alt,
    totalEarned = total_earned,
    referralCount = referral_count,
    trialUsed = trial_used,
    isPremium = is_premium,
    email = email,
    joinDate = join_date,
    linkedTelegramId = linked_telegram_id,
    hasPassword = has_password
)
