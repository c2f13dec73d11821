package online.garvira.vpn.di;

import e7.b0_2;

import javax.inject.Provider;

import m7.l_2;

import online.garvira.vpn.data.api.AuthInterceptor;
import online.garvira.vpn.data.api.TokenRefreshAuthenticator;

import r7.b_2;

import u5.d_2;

/**
 * Builds the b0_2 client from three inputs: the auth interceptor, the token-refresh authenticator,
 * and the b_2 logging interceptor. Nothing is cached here, so each get() builds the client again.
 */
public final class NetworkModule_ProvideOkHttpClientFactory implements d_2 {
    private final d_2 authInterceptorProvider;
    private final d_2 authenticatorProvider;
    private final d_2 loggingInterceptorProvider;

    /**
     * All three fields are the untyped d_2, so the order must be auth interceptor, authenticator,
     * logging. A swap compiles and fails only when get() runs.
     */
    public NetworkModule_ProvideOkHttpClientFactory(d_2 authInterceptorProvider, d_2 authenticatorProvider, d_2 loggingInterceptorProvider) {
        this.authInterceptorProvider = authInterceptorProvider;
        this.authenticatorProvider = authenticatorProvider;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
    }

    public static NetworkModule_ProvideOkHttpClientFactory create(Provider<AuthInterceptor> provider, Provider<TokenRefreshAuthenticator> provider2, Provider<b_2> provider3) {
        return new NetworkModule_ProvideOkHttpClientFactory(l_2.h(provider), l_2.h(provider2), l_2.h(provider3));
    }

    /**
     * Same order as the constructor: auth interceptor, authenticator, logging interceptor.
     */
    public static NetworkModule_ProvideOkHttpClientFactory create(d_2 authInterceptorProvider, d_2 authenticatorProvider, d_2 loggingInterceptorProvider) {
        return new NetworkModule_ProvideOkHttpClientFactory(authInterceptorProvider, authenticatorProvider, loggingInterceptorProvider);
    }

    public static b0_2 provideOkHttpClient(AuthInterceptor authInterceptor, TokenRefreshAuthenticator authenticator, b_2 loggingInterceptor) {
        b0_2 client = NetworkModule.INSTANCE.provideOkHttpClient(authInterceptor, authenticator, loggingInterceptor);
        // The client is handed to m7.d_2.k before it is returned.
        m7.d_2.k(client);
        return client;
    }

    @Override
    public b0_2 get() {
        // The three providers are read in field order. Each get() calls every provider again, so
        // each input is as fresh as its own provider makes it.
        return provideOkHttpClient((AuthInterceptor) this.authInterceptorProvider.get(), (TokenRefreshAuthenticator) this.authenticatorProvider.get(), (b_2) this.loggingInterceptorProvider.get());
    }
}
