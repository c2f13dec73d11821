package online.garvira.vpn.data.api;

import javax.inject.Provider;

import m7.l_2;

import online.garvira.vpn.data.local.TokenStorage;

import u5.d_2;

/**
 * Builds an AuthInterceptor from a provider of TokenStorage.
 */
public final class AuthInterceptor_Factory implements d_2 {
    private final d_2 tokenStorageProvider;

    public AuthInterceptor_Factory(d_2 tokenStorageProvider) {
        this.tokenStorageProvider = tokenStorageProvider;
    }

    public static AuthInterceptor newInstance(TokenStorage tokenStorage) {
        return new AuthInterceptor(tokenStorage);
    }

    @Override
    public AuthInterceptor get() {
        TokenStorage tokenStorage = (TokenStorage) this.tokenStorageProvider.get();
        return newInstance(tokenStorage);
    }

    /**
     * Wraps a javax.inject Provider into the d_2 type stored by the factory.
     */
    public static AuthInterceptor_Factory create(Provider<TokenStorage> tokenStorageProvider) {
        return new AuthInterceptor_Factory(l_2.h(tokenStorageProvider));
    }

    public static AuthInterceptor_Factory create(d_2 tokenStorageProvider) {
        return new AuthInterceptor_Factory(tokenStorageProvider);
    }
}
