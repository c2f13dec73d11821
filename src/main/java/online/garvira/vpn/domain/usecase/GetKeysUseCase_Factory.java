/*
 * Supplies GetKeysUseCase objects: each get() takes a VpnRepository from the held provider and
 * passes it through newInstance to the use case constructor.
 */
package online.garvira.vpn.domain.usecase;

import javax.inject.Provider;

import dagger.internal.Providers;

import online.garvira.vpn.data.repository.VpnRepository;

public final class GetKeysUseCase_Factory implements dagger.internal.Provider<GetKeysUseCase> {
  private final dagger.internal.Provider<VpnRepository> repositoryProvider;

  public GetKeysUseCase_Factory(dagger.internal.Provider<VpnRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetKeysUseCase get() {
    // Returns a fresh use case per call; this factory keeps no instance of its own.
    return newInstance((VpnRepository) repositoryProvider.get());
  }

  /**
   * Wraps the javax.inject provider into Dagger's provider type before storing it.
   */
  public static GetKeysUseCase_Factory create(Provider<VpnRepository> repositoryProvider) {
    return new GetKeysUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static GetKeysUseCase_Factory create(dagger.internal.Provider<VpnRepository> repositoryProvider) {
    return new GetKeysUseCase_Factory(repositoryProvider);
  }

  public static GetKeysUseCase newInstance(VpnRepository repository) {
    return new GetKeysUseCase(repository);
  }
}
