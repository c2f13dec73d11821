/*
 * Dagger factory for EsimViewModel. On each call, get pulls an EsimRepository from the stored
 * provider and passes it to newInstance, which calls the constructor. The two create overloads
 * accept either provider type, and the javax one is wrapped first.
 */
package online.garvira.vpn.presentation.esim;

import javax.inject.Provider;

import dagger.internal.Providers;

import online.garvira.vpn.data.repository.EsimRepository;

public final class EsimViewModel_Factory implements dagger.internal.Provider<EsimViewModel> {
  private final dagger.internal.Provider<EsimRepository> esimRepositoryProvider;

  public EsimViewModel_Factory(dagger.internal.Provider<EsimRepository> esimRepositoryProvider) {
    this.esimRepositoryProvider = esimRepositoryProvider;
  }

  @Override
  public EsimViewModel get() {
    // A new view model is built on every call, because nothing is cached here.
    return newInstance(esimRepositoryProvider.get());
  }

  /**
   * Wraps a plain javax Provider so that both overloads hand the constructor the same dagger Provider type.
   */
  public static EsimViewModel_Factory create(Provider<EsimRepository> esimRepositoryProvider) {
    return new EsimViewModel_Factory(Providers.asDaggerProvider(esimRepositoryProvider));
  }

  public static EsimViewModel_Factory create(dagger.internal.Provider<EsimRepository> esimRepositoryProvider) {
    return new EsimViewModel_Factory(esimRepositoryProvider);
  }

  /**
   * Can be called directly with an existing repository, bypassing the provider.
   */
  public static EsimViewModel newInstance(EsimRepository esimRepository) {
    return new EsimViewModel(esimRepository);
  }
}
