/*
 * Creates ConnectVpnUseCase objects from a VpnRepository provider: get() asks the provider for a
 * repository and hands it to newInstance, so each call builds a new use case.
 */
package online.garvira.vpn.domain.usecase;

import javax.inject.Provider;

import dagger.internal.Providers;

import online.garvira.vpn.data.repository.VpnRepository;

public final class ConnectVpnUseCase_Factory implements dagger.internal.Provider<ConnectVpnUseCase> {
  private final dagger.internal.Provider<VpnRepository> repositoryProvider;

  public ConnectVpnUseCase_Factory(dagger.internal.Provider<VpnRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConnectVpnUseCase get() {
    // The provider is queried on every call, so whether the repository is shared depends on how it
    // is bound, not on this factory.
    return newInstance((VpnRepository) repositoryProvider.get());
  }

  /**
   * Adapts a javax.inject provider so both create overloads end in the same constructor.
   */
  public static ConnectVpnUseCase_Factory create(Provider<VpnRepository> repositoryProvider) {
    return new ConnectVpnUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static ConnectVpnUseCase_Factory create(dagger.internal.Provider<VpnRepository> repositoryProvider) {
    return new ConnectVpnUseCase_Factory(repositoryProvider);
  }

  public static ConnectVpnUseCase newInstance(VpnRepository repository) {
    return new ConnectVpnUseCase(repository);
  }
}
