package online.garvira.vpn.presentation.esim;

import javax.inject.Provider;

import m7.l_2;

import online.garvira.vpn.data.repository.EsimRepository;

import u5.d_2;

/**
 * Builds EsimViewModel lazily from a repository provider, so the repository is resolved once per
 * get call.
 */
public final class EsimViewModel_Factory implements d_2 {
  private final d_2 esimRepositoryProvider;

  public EsimViewModel_Factory(d_2 esimRepositoryProvider) {
    this.esimRepositoryProvider = esimRepositoryProvider;
  }

  @Override
  public EsimViewModel get() {
    return newInstance((EsimRepository) esimRepositoryProvider.get());
  }

  /**
   * Wraps a plain javax Provider so that both overloads hand the constructor the same d_2 type.
   */
  public static EsimViewModel_Factory create(Provider<EsimRepository> esimRepositoryProvider) {
    return new EsimViewModel_Factory(l_2.h(esimRepositoryProvider));
  }

  public static EsimViewModel_Factory create(d_2 esimRepositoryProvider) {
    return new EsimViewModel_Factory(esimRepositoryProvider);
  }

  public static EsimViewModel newInstance(EsimRepository esimRepository) {
    return new EsimViewModel(esimRepository);
  }
}
