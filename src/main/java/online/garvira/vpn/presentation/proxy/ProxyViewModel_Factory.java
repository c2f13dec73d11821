/*
 * Builds ProxyViewModel instances for Dagger from a single API provider: get asks the provider for
 * a value on every call and passes it to newInstance, which calls the constructor directly, so
 * nothing is cached.
 */
package online.garvira.vpn.presentation.proxy;

import javax.inject.Provider;

import dagger.internal.Providers;

import online.garvira.vpn.data.api.CyberCompassApi;

public final class ProxyViewModel_Factory implements dagger.internal.Provider<ProxyViewModel> {
  private final dagger.internal.Provider<CyberCompassApi> apiProvider;

  public ProxyViewModel_Factory(dagger.internal.Provider<CyberCompassApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ProxyViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static ProxyViewModel_Factory create(
      Provider<CyberCompassApi> apiProvider) {
    // Wraps the javax.inject provider so that both create overloads store a dagger Provider.
    return new ProxyViewModel_Factory(Providers.asDaggerProvider(apiProvider));
  }

  /**
   * Takes a dagger provider as is, with no wrapping.
   */
  public static ProxyViewModel_Factory create(dagger.internal.Provider<CyberCompassApi> apiProvider) {
    return new ProxyViewModel_Factory(apiProvider);
  }

  /**
   * Builds a view model straight from an API instance, without a provider.
   */
  public static ProxyViewModel newInstance(CyberCompassApi api) {
    return new ProxyViewModel(api);
  }
}
