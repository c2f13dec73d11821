package online.garvira.vpn.presentation.proxy;

import javax.inject.Provider;

import m7.l_2;

import online.garvira.vpn.data.api.CyberCompassApi;

/**
 * Builds a ProxyViewModel from one provider that is resolved again on every get().
 */
public final class ProxyViewModel_Factory implements u5.d_2 {
  private final u5.d_2 apiProvider;

  public ProxyViewModel_Factory(u5.d_2 apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ProxyViewModel get() {
    return newInstance((CyberCompassApi) apiProvider.get());
  }

  public static ProxyViewModel_Factory create(
      Provider<CyberCompassApi> apiProvider) {
    // Wraps the javax.inject provider with l_2.h so that both create overloads store a u5.d_2.
    return new ProxyViewModel_Factory(l_2.h(apiProvider));
  }

  public static ProxyViewModel_Factory create(u5.d_2 apiProvider) {
    return new ProxyViewModel_Factory(apiProvider);
  }

  public static ProxyViewModel newInstance(CyberCompassApi api) {
    return new ProxyViewModel(api);
  }
}
