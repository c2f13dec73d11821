/*
 * Builds AuthRepository instances for Dagger from two providers, one for the CyberCompassApi
 * client and one for TokenStorage.
 */
package online.garvira.vpn.data.repository;

import javax.inject.Provider;

import dagger.internal.Providers;

import online.garvira.vpn.data.api.CyberCompassApi;
import online.garvira.vpn.data.local.TokenStorage;

public final class AuthRepository_Factory implements dagger.internal.Provider<AuthRepository> {
  private final dagger.internal.Provider<CyberCompassApi> apiProvider;

  private final dagger.internal.Provider<TokenStorage> tokenStorageProvider;

  public AuthRepository_Factory(dagger.internal.Provider<CyberCompassApi> apiProvider,
      dagger.internal.Provider<TokenStorage> tokenStorageProvider) {
    this.apiProvider = apiProvider;
    this.tokenStorageProvider = tokenStorageProvider;
  }

  @Override
  public AuthRepository get() {
    // Both dependencies are fetched anew on each call, api first and token storage second, then
    // passed to the constructor in that same order.
    return newInstance(apiProvider.get(), tokenStorageProvider.get());
  }

  public static AuthRepository_Factory create(Provider<CyberCompassApi> apiProvider,
      Provider<TokenStorage> tokenStorageProvider) {
    // Each javax provider is adapted separately through Providers.asDaggerProvider before the
    // factory is built.
    return new AuthRepository_Factory(Providers.asDaggerProvider(apiProvider),
        Providers.asDaggerProvider(tokenStorageProvider));
  }

  public static AuthRepository_Factory create(dagger.internal.Provider<CyberCompassApi> apiProvider,
      dagger.internal.Provider<TokenStorage> tokenStorageProvider) {
    return new AuthRepository_Factory(apiProvider, tokenStorageProvider);
  }

  /**
   * Argument order matches the AuthRepository constructor: api, then token storage.
   */
  public static AuthRepository newInstance(CyberCompassApi api, TokenStorage tokenStorage) {
    return new AuthRepository(api, tokenStorage);
  }
}
