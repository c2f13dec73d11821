package online.garvira.vpn.data.api

import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import online.garvira.vpn.data.local.TokenStorage

/**
 * Adds the stored access token to each request as "Authorization: Bearer <token>"; without a
 * token the request goes out unchanged.
 */
class AuthInterceptor @Inject constructor(
    private val tokenStorage: TokenStorage
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // OkHttp calls this on its own thread, so waiting for the storage read blocks no UI.
        val token = runBlocking { tokenStorage.getAccessToken() }
        val request = if (token.isNullOrEmpty()) {
            chain.request()
        } else {
            chain.request().newBuilder().header("Authorization", "Bearer $token").build()
        }
        return chain.proceed(request)
    }
}
