package online.garvira.vpn.data.api

import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import online.garvira.vpn.data.local.TokenStorage
import online.garvira.vpn.data.model.RefreshTokenRequest

/**
 * On a 401, trades the stored refresh token for a new access token through auth/refresh, stores
 * it and retries the request once with it. The API is lazy because it is built on the client
 * that holds this authenticator.
 */
class TokenRefreshAuthenticator @Inject constructor(
    private val tokenStorage: TokenStorage,
    private val api: Lazy<CyberCompassApi>
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // A retried request that fails again, or a failed refresh call itself, is not retried.
        if (response.priorResponse != null) return null
        if (response.request.url.encodedPath.endsWith("auth/refresh")) return null
        return runBlocking {
            val refreshToken = tokenStorage.getRefreshToken() ?: return@runBlocking null
            val newToken = try {
                val refreshed = api.get().refreshToken(RefreshTokenRequest(refreshToken))
                if (refreshed.isSuccessful) refreshed.body()?.token else null
            } catch (e: Exception) {
                null
            } ?: return@runBlocking null
            tokenStorage.saveAccessToken(newToken)
            response.request.newBuilder().header("Authorization", "Bearer $newToken").build()
        }
    }
}
