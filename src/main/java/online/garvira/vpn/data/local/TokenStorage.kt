/*
 * Keeps the access and refresh tokens in an encrypted preferences file and mirrors each one in a
 * state flow so observers see changes. The preferences are opened lazily, but the init block reads
 * them during construction, so opening happens then. Every save or clear writes the preferences
 * first and then sets the matching flow. The get methods read the preferences directly on the IO
 * dispatcher.
 */
package online.garvira.vpn.data.local

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

@Singleton
class TokenStorage @Inject constructor(
    @ApplicationContext private val context: Context
) {
    companion object {
        private const val PREF_NAME = "cyber_secure_tokens"
        private const val KEY_ACCESS_TOKEN = "access_token"
        private const val KEY_REFRESH_TOKEN = "refresh_token"
    }

    private val masterKey = MasterKey.Builder(context)
        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        .build()

    /**
     * If opening fails, the file is wiped and deleted and creation is tried once more. A second
     * failure propagates out of construction, since init touches prefs.
     */
    private val prefs: SharedPreferences by lazy {
        try {
            EncryptedSharedPreferences.create(
                context,
                PREF_NAME,
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (e: Exception) {
            // Если хранилище не открывается, очищаем и создаем заново
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().clear().apply()
            context.deleteSharedPreferences(PREF_NAME) // Полное удаление файла
            EncryptedSharedPreferences.create(
                context,
                PREF_NAME,
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        }
    }

    private val _accessFlow = MutableStateFlow<String?>(null)
    val accessTokenFlow: Flow<String?> = _accessFlow

    private val _refreshFlow = MutableStateFlow<String?>(null)
    val refreshTokenFlow: Flow<String?> = _refreshFlow

    init {
        // Загружаем текущие токены в Flow при старте
        _accessFlow.value = prefs.getString(KEY_ACCESS_TOKEN, null)
        _refreshFlow.value = prefs.getString(KEY_REFRESH_TOKEN, null)
    }

    /**
     * Passing null removes the stored key. apply() updates memory at once and writes to disk in
     * the background, so the flow update that follows matches what a later read returns.
     */
    suspend fun saveAccessToken(token: String?) = withContext(Dispatchers.IO) {
        prefs.edit().putString(KEY_ACCESS_TOKEN, token).apply()
        _accessFlow.value = token
    }

    suspend fun getAccessToken(): String? = withContext(Dispatchers.IO) {
        prefs.getString(KEY_ACCESS_TOKEN, null)
    }

    /**
     * Both tokens go through one editor, so they are committed together rather than one at a time.
     */
    suspend fun saveTokens(accessToken: String?, refreshToken: String?) = withContext(Dispatchers.IO) {
        prefs.edit()
            .putString(KEY_ACCESS_TOKEN, accessToken)
            .putString(KEY_REFRESH_TOKEN, refreshToken)
            .apply()
        _accessFlow.value = accessToken
        _refreshFlow.value = refreshToken
    }

    suspend fun getRefreshToken(): String? = withContext(Dispatchers.IO) {
        prefs.getString(KEY_REFRESH_TOKEN, null)
    }

    suspend fun isLoggedIn(): Boolean {
        // A stored empty string counts as logged out, the same as no token.
        return !getAccessToken().isNullOrEmpty()
    }

    suspend fun clearTokens() = withContext(Dispatchers.IO) {
        // Removes every key in this preferences file, not only the two token keys.
        prefs.edit().clear().apply()
        _accessFlow.value = null
        _refreshFlow.value = null
    }
}
