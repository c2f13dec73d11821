package online.garvira.vpn.data.api;

import java.util.Objects;

import javax.inject.Provider;

import m7.l_2;

import online.garvira.vpn.data.local.TokenStorage;

import t5.a_2;

import u5.b_2;
import u5.d_2;

/**
 * Builds a TokenRefreshAuthenticator from TokenStorage and API providers.
 */
public final class TokenRefreshAuthenticator_Factory implements d_2 {
    private final d_2 tokenStorageProvider;
    private final d_2 apiProvider;

    public TokenRefreshAuthenticator_Factory(d_2 tokenStorageProvider, d_2 apiProvider) {
        this.tokenStorageProvider = tokenStorageProvider;
        this.apiProvider = apiProvider;
    }

    /**
     * The API is passed as an a_2, not as CyberCompassApi directly.
     */
    public static TokenRefreshAuthenticator newInstance(TokenStorage tokenStorage, a_2 api) {
        return new TokenRefreshAuthenticator(tokenStorage, api);
    }

    @Override
    public TokenRefreshAuthenticator get() {
        TokenStorage ts = (TokenStorage) this.tokenStorageProvider.get();
        // A provider that already is an a_2 is used as is; any other is wrapped in b_2, so the API
        // provider is never asked for a value here.
        d_2 p2 = this.apiProvider;
        a_2 api;
        if (p2 instanceof a_2) {
            api = (a_2) p2;
        } else {
            // requireNonNull makes a null provider fail at get rather than later.
            api = new b_2(Objects.requireNonNull(p2));
        }
        return newInstance(ts, api);
    }

    public static TokenRefreshAuthenticator_Factory create(Provider<TokenStorage> tokenStorageProvider,
            Provider<CyberCompassApi> apiProvider) {
        // Both javax.inject Providers are wrapped into the d_2 type before storage.
        return new TokenRefreshAuthenticator_Factory(l_2.h(tokenStorageProvider), l_2.h(apiProvider));
    }

    public static TokenRefreshAuthenticator_Factory create(d_2 tokenStorageProvider,
            d_2 apiProvider) {
        return new TokenRefreshAuthenticator_Factory(tokenStorageProvider, apiProvider);
    }
}
