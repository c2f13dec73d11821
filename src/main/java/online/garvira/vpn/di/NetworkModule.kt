/*
 * Assembles the HTTP stack for the backend API: an OkHttp client with authentication, token
 * refresh and logging, wrapped by a Retrofit instance that parses JSON with Gson and generates the
 * CyberCompassApi implementation. Hilt builds each piece once, in dependency order: logging
 * interceptor and client, then Retrofit, then the API.
 */
package online.garvira.vpn.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import online.garvira.vpn.data.api.AuthInterceptor
import online.garvira.vpn.data.api.CyberCompassApi
import online.garvira.vpn.data.api.TokenRefreshAuthenticator
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * Retrofit requires the trailing slash, and relative endpoint paths resolve under /api/.
     * The setting vpn.backend.url replaces it; it is read when the Retrofit is built.
     */
    private val BASE_URL: String
        get() = System.getProperty("vpn.backend.url", "https://api.vpnservice.example/api/")

    @Provides
    @Singleton
    fun provideOkHttpClient(
        authInterceptor: AuthInterceptor,
        authenticator: TokenRefreshAuthenticator,
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient {
        // AuthInterceptor is added before the logger, so logged requests already carry its
        // changes; the authenticator is consulted only when a response demands authentication,
        // such as a 401.
        return OkHttpClient.Builder()
            .addInterceptor(authInterceptor)
            .authenticator(authenticator)
            .addInterceptor(loggingInterceptor)
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }

    @Provides
    @Singleton
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor()
    }

    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        // The base URL is read only once, here, so changing the property later does not affect
        // this singleton.
        return Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    fun provideApi(retrofit: Retrofit): CyberCompassApi {
        return retrofit.create(CyberCompassApi::class.java)
    }
}
