/*
 * Dagger factory that builds a new AuthInterceptor on each get call, asking its stored provider
 * for the TokenStorage every time; the create overloads accept either javax.inject or Dagger
 * providers.
 */
package online.garvira.vpn.data.api;

import javax.inject.Provider;

import dagger.internal.Providers;

import online.garvira.vpn.data.local.TokenStorage;

public final class AuthInterceptor_Factory implements dagger.internal.Provider<AuthInterceptor> {
    private final dagger.internal.Provider<TokenStorage> tokenStorageProvider;

    public AuthInterceptor_Factory(dagger.internal.Provider<TokenStorage> tokenStorageProvider) {
        this.tokenStorageProvider = tokenStorageProvider;
    }

    /**
     * Builds straight from a given instance without the provider; get delegates here after
     * resolving one.
     */
    public static AuthInterceptor newInstance(TokenStorage tokenStorage) {
        return new AuthInterceptor(tokenStorage);
    }

    @Override
    public AuthInterceptor get() {
        TokenStorage tokenStorage = (TokenStorage) this.tokenStorageProvider.get();
        return newInstance(tokenStorage);
    }

    /**
     * Wraps a javax.inject Provider into the Dagger Provider type stored by the factory.
     */
    public static AuthInterceptor_Factory create(Provider<TokenStorage> tokenStorageProvider) {
        // Converts the javax.inject provider with Providers.asDaggerProvider before storing it.
        return new AuthInterceptor_Factory(Providers.asDaggerProvider(tokenStorageProvider));
    }

    /**
     * Stores the Dagger provider as is, without wrapping.
     */
    public static AuthInterceptor_Factory create(dagger.internal.Provider<TokenStorage> tokenStorageProvider) {
        return new AuthInterceptor_Factory(tokenStorageProvider);
    }
}
