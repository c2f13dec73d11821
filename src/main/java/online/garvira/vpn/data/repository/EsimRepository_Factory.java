/*
 * Supplies EsimRepository instances to Dagger, each built around the CyberCompassApi value its
 * provider returns.
 */
package online.garvira.vpn.data.repository;

import javax.inject.Provider;

import dagger.internal.Providers;

import online.garvira.vpn.data.api.CyberCompassApi;

public final class EsimRepository_Factory implements dagger.internal.Provider<EsimRepository> {
  private final dagger.internal.Provider<CyberCompassApi> apiProvider;

  public EsimRepository_Factory(dagger.internal.Provider<CyberCompassApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public EsimRepository get() {
    // No caching here: each call obtains the api from the provider and constructs a new
    // repository.
    return newInstance(apiProvider.get());
  }

  public static EsimRepository_Factory create(Provider<CyberCompassApi> apiProvider) {
    // The javax provider is adapted with Providers.asDaggerProvider; the overload below takes a
    // Dagger provider unchanged.
    return new EsimRepository_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static EsimRepository_Factory create(dagger.internal.Provider<CyberCompassApi> apiProvider) {
    return new EsimRepository_Factory(apiProvider);
  }

  public static EsimRepository newInstance(CyberCompassApi api) {
    return new EsimRepository(api);
  }
}
