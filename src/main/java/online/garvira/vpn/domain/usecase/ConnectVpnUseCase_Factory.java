package online.garvira.vpn.domain.usecase;

import javax.inject.Provider;

import m7.l_2;

import online.garvira.vpn.data.repository.VpnRepository;

import u5.d_2;

/**
 * Builds a ConnectVpnUseCase on each get call; no instance is cached here.
 */
public final class ConnectVpnUseCase_Factory implements d_2 {
  private final d_2 repositoryProvider;

  public ConnectVpnUseCase_Factory(d_2 repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConnectVpnUseCase get() {
    // The provider is untyped, so the cast relies on the injection graph supplying a
    // VpnRepository.
    return newInstance((VpnRepository) repositoryProvider.get());
  }

  /**
   * Adapts a javax Provider into the local provider type before storing it.
   */
  public static ConnectVpnUseCase_Factory create(Provider<VpnRepository> repositoryProvider) {
    return new ConnectVpnUseCase_Factory(l_2.h(repositoryProvider));
  }

  public static ConnectVpnUseCase_Factory create(d_2 repositoryProvider) {
    return new ConnectVpnUseCase_Factory(repositoryProvider);
  }

  public static ConnectVpnUseCase newInstance(VpnRepository repository) {
    return new ConnectVpnUseCase(repository);
  }
}
