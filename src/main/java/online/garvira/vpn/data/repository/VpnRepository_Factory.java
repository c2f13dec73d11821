/*
 * Creates VpnRepository objects for Dagger by combining a CyberCompassApi client with the
 * VpnKeyDao, each taken from its own provider.
 */
package online.garvira.vpn.data.repository;

import javax.inject.Provider;

import dagger.internal.Providers;

import online.garvira.vpn.data.api.CyberCompassApi;
import online.garvira.vpn.data.local.VpnKeyDao;

public final class VpnRepository_Factory implements dagger.internal.Provider<VpnRepository> {
  private final dagger.internal.Provider<CyberCompassApi> apiProvider;

  private final dagger.internal.Provider<VpnKeyDao> vpnKeyDaoProvider;

  public VpnRepository_Factory(dagger.internal.Provider<CyberCompassApi> apiProvider,
      dagger.internal.Provider<VpnKeyDao> vpnKeyDaoProvider) {
    this.apiProvider = apiProvider;
    this.vpnKeyDaoProvider = vpnKeyDaoProvider;
  }

  @Override
  public VpnRepository get() {
    // The api is resolved before the DAO on each call, and both go to a new VpnRepository; nothing
    // is held between calls.
    return newInstance(apiProvider.get(), vpnKeyDaoProvider.get());
  }

  public static VpnRepository_Factory create(Provider<CyberCompassApi> apiProvider,
      Provider<VpnKeyDao> vpnKeyDaoProvider) {
    // Both javax providers are wrapped by Providers.asDaggerProvider one at a time, keeping the
    // api-then-DAO order.
    return new VpnRepository_Factory(Providers.asDaggerProvider(apiProvider),
        Providers.asDaggerProvider(vpnKeyDaoProvider));
  }

  public static VpnRepository_Factory create(dagger.internal.Provider<CyberCompassApi> apiProvider,
      dagger.internal.Provider<VpnKeyDao> vpnKeyDaoProvider) {
    return new VpnRepository_Factory(apiProvider, vpnKeyDaoProvider);
  }

  public static VpnRepository newInstance(CyberCompassApi api, VpnKeyDao vpnKeyDao) {
    // Parameter order mirrors the constructor, api first, VpnKeyDao second.
    return new VpnRepository(api, vpnKeyDao);
  }
}
