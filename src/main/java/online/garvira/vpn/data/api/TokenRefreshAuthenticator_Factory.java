package online.garvira.vpn.data.api;

import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Providers;

import online.garvira.vpn.data.local.TokenStorage;

import dagger.Lazy;

/**
 * Builds a TokenRefreshAuthenticator from TokenStorage and API providers.
 */
public final class TokenRefreshAuthenticator_Factory implements dagger.internal.Provider<TokenRefreshAuthenticator> {
    private final dagger.internal.Provider<TokenStorage> tokenStorageProvider;
    private final dagger.internal.Provider<CyberCompassApi> apiProvider;

    public TokenRefreshAuthenticator_Factory(dagger.internal.Provider<TokenStorage> tokenStorageProvider, dagger.internal.Provider<CyberCompassApi> apiProvider) {
        this.tokenStorageProvider = tokenStorageProvider;
        this.apiProvider = apiProvider;
    }

    /**
     * The API is passed as a Lazy, not as CyberCompassApi directly.
     */
    public static TokenRefreshAuthenticator newInstance(TokenStorage tokenStorage, Lazy<CyberCompassApi> api) {
        return new TokenRefreshAuthenticator(tokenStorage, api);
    }

    @Override
    public TokenRefreshAuthenticator get() {
        TokenStorage tokenStorage = (TokenStorage) this.tokenStorageProvider.get();
        // A provider that already is a Lazy is used as is; any other is wrapped by DoubleCheck.lazy,
        // so the API provider is never asked for a value here.
        dagger.internal.Provider<CyberCompassApi> provider = this.apiProvider;
        Lazy<CyberCompassApi> api;
        if (provider instanceof Lazy) {
            api = (Lazy<CyberCompassApi>) provider;
        } else {
            // requireNonNull makes a null provider fail at get rather than later.
            api = DoubleCheck.lazy(Objects.requireNonNull(provider));
        }
        return newInstance(tokenStorage, api);
    }

    public static TokenRefreshAuthenticator_Factory create(Provider<TokenStorage> tokenStorageProvider,
            Provider<CyberCompassApi> apiProvider) {
        // Both javax.inject Providers are wrapped into Dagger's Provider type before storage.
        return new TokenRefreshAuthenticator_Factory(Providers.asDaggerProvider(tokenStorageProvider), Providers.asDaggerProvider(apiProvider));
    }

    public static TokenRefreshAuthenticator_Factory create(dagger.internal.Provider<TokenStorage> tokenStorageProvider,
            dagger.internal.Provider<CyberCompassApi> apiProvider) {
        return new TokenRefreshAuthenticator_Factory(tokenStorageProvider, apiProvider);
    }
}
