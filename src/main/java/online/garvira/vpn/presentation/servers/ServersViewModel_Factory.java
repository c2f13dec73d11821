/*
 * Builds ServersViewModel instances from a VpnRepository provider. get asks the provider for a
 * repository on each call and passes it to newInstance, which calls the constructor. The create
 * overloads accept either a javax.inject provider, adapted through Providers.asDaggerProvider, or
 * a Dagger provider, which is used as it is.
 */
package online.garvira.vpn.presentation.servers;

import dagger.internal.Provider;

import dagger.internal.Providers;

import online.garvira.vpn.data.repository.VpnRepository;

public final class ServersViewModel_Factory implements Provider<ServersViewModel> {
    private final Provider<VpnRepository> vpnRepositoryProvider;

    public ServersViewModel_Factory(Provider<VpnRepository> vpnRepositoryProvider) {
        this.vpnRepositoryProvider = vpnRepositoryProvider;
    }

    @Override
    public ServersViewModel get() {
        return ServersViewModel_Factory.newInstance(this.vpnRepositoryProvider.get());
    }

    public static ServersViewModel_Factory create(javax.inject.Provider<VpnRepository> vpnRepositoryProvider) {
        return new ServersViewModel_Factory(Providers.asDaggerProvider(vpnRepositoryProvider));
    }

    public static ServersViewModel_Factory create(Provider<VpnRepository> provider) {
        return new ServersViewModel_Factory(provider);
    }

    public static ServersViewModel newInstance(VpnRepository vpnRepository) {
        return new ServersViewModel(vpnRepository);
    }
}
