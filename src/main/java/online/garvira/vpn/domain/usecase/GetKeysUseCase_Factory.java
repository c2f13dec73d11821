package online.garvira.vpn.domain.usecase;

import javax.inject.Provider;

import m7.l_2;

import online.garvira.vpn.data.repository.VpnRepository;

import u5.d_2;

/**
 * Builds a new GetKeysUseCase on each get call, drawing the repository from the provider each
 * time.
 */
public final class GetKeysUseCase_Factory implements d_2 {
  private final d_2 repositoryProvider;

  public GetKeysUseCase_Factory(d_2 repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetKeysUseCase get() {
    // Cast assumes the provider yields a VpnRepository; any other type fails here with
    // ClassCastException.
    return newInstance((VpnRepository) repositoryProvider.get());
  }

  /**
   * Wraps a javax Provider so both create overloads store the same provider type.
   */
  public static GetKeysUseCase_Factory create(Provider<VpnRepository> repositoryProvider) {
    return new GetKeysUseCase_Factory(l_2.h(repositoryProvider));
  }

  public static GetKeysUseCase_Factory create(d_2 repositoryProvider) {
    return new GetKeysUseCase_Factory(repositoryProvider);
  }

  public static GetKeysUseCase newInstance(VpnRepository repository) {
    return new GetKeysUseCase(repository);
  }
}
