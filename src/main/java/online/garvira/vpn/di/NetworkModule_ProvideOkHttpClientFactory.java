package online.garvira.vpn.di;

import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

import dagger.internal.Providers;

import online.garvira.vpn.data.api.AuthInterceptor;
import online.garvira.vpn.data.api.TokenRefreshAuthenticator;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds the OkHttpClient from three inputs: the auth interceptor, the token-refresh authenticator,
 * and the logging interceptor. Nothing is cached here, so each get() builds the client again.
 */
public final class NetworkModule_ProvideOkHttpClientFactory implements dagger.internal.Provider<OkHttpClient> {
    private final dagger.internal.Provider<AuthInterceptor> authInterceptorProvider;
    private final dagger.internal.Provider<TokenRefreshAuthenticator> authenticatorProvider;
    private final dagger.internal.Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

    /**
     * All three fields are raw providers, so the order must be auth interceptor, authenticator,
     * logging. A swap compiles and fails only when get() runs.
     */
    public NetworkModule_ProvideOkHttpClientFactory(dagger.internal.Provider<AuthInterceptor> authInterceptorProvider, dagger.internal.Provider<TokenRefreshAuthenticator> authenticatorProvider, dagger.internal.Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
        this.authInterceptorProvider = authInterceptorProvider;
        this.authenticatorProvider = authenticatorProvider;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
    }

    public static NetworkModule_ProvideOkHttpClientFactory create(Provider<AuthInterceptor> authInterceptorProvider, Provider<TokenRefreshAuthenticator> authenticatorProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
        return new NetworkModule_ProvideOkHttpClientFactory(Providers.asDaggerProvider(authInterceptorProvider), Providers.asDaggerProvider(authenticatorProvider), Providers.asDaggerProvider(loggingInterceptorProvider));
    }

    /**
     * Same order as the constructor: auth interceptor, authenticator, logging interceptor.
     */
    public static NetworkModule_ProvideOkHttpClientFactory create(dagger.internal.Provider<AuthInterceptor> authInterceptorProvider, dagger.internal.Provider<TokenRefreshAuthenticator> authenticatorProvider, dagger.internal.Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
        return new NetworkModule_ProvideOkHttpClientFactory(authInterceptorProvider, authenticatorProvider, loggingInterceptorProvider);
    }

    public static OkHttpClient provideOkHttpClient(AuthInterceptor authInterceptor, TokenRefreshAuthenticator authenticator, HttpLoggingInterceptor loggingInterceptor) {
        OkHttpClient client = NetworkModule.INSTANCE.provideOkHttpClient(authInterceptor, authenticator, loggingInterceptor);
        // The client is handed to Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(client);
        return client;
    }

    @Override
    public OkHttpClient get() {
        // The three providers are read in field order. Each get() calls every provider again, so
        // each input is as fresh as its own provider makes it.
        return provideOkHttpClient((AuthInterceptor) this.authInterceptorProvider.get(), (TokenRefreshAuthenticator) this.authenticatorProvider.get(), (HttpLoggingInterceptor) this.loggingInterceptorProvider.get());
    }
}
