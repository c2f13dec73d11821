/*
 * Builds ProfileViewModel instances for Dagger: the factory keeps three providers, and each get
 * pulls one value from each in a fixed order (auth repository, keys use case, API). It hands them
 * to newInstance, which calls the constructor. Nothing is cached, so every get builds a new view
 * model from whatever the providers return at that moment.
 */
package online.garvira.vpn.presentation.profile;

import dagger.internal.Providers;

import javax.inject.Provider;

import online.garvira.vpn.data.api.CyberCompassApi;
import online.garvira.vpn.data.repository.AuthRepository;
import online.garvira.vpn.domain.usecase.GetKeysUseCase;

public final class ProfileViewModel_Factory implements dagger.internal.Provider {
  /**
   * Stored raw, so get casts each result; a provider returning the wrong type fails there with a
   * ClassCastException.
   */
  private final dagger.internal.Provider authRepositoryProvider;

  private final dagger.internal.Provider getKeysUseCaseProvider;

  private final dagger.internal.Provider apiProvider;

  public ProfileViewModel_Factory(dagger.internal.Provider authRepositoryProvider,
      dagger.internal.Provider getKeysUseCaseProvider, dagger.internal.Provider apiProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.getKeysUseCaseProvider = getKeysUseCaseProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ProfileViewModel get() {
    return newInstance((AuthRepository) authRepositoryProvider.get(), (GetKeysUseCase) getKeysUseCaseProvider.get(), (CyberCompassApi) apiProvider.get());
  }

  public static ProfileViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<GetKeysUseCase> getKeysUseCaseProvider,
      Provider<CyberCompassApi> apiProvider) {
    // Wraps standard javax.inject providers with Providers.asDaggerProvider so that both create
    // overloads end up holding the same dagger.internal.Provider type.
    return new ProfileViewModel_Factory(Providers.asDaggerProvider(authRepositoryProvider), Providers.asDaggerProvider(getKeysUseCaseProvider), Providers.asDaggerProvider(apiProvider));
  }

  public static ProfileViewModel_Factory create(
      dagger.internal.Provider authRepositoryProvider,
      dagger.internal.Provider getKeysUseCaseProvider, dagger.internal.Provider apiProvider) {
    // Takes dagger providers as they are, with no wrapping.
    return new ProfileViewModel_Factory(authRepositoryProvider, getKeysUseCaseProvider, apiProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build a view model without any provider.
   */
  public static ProfileViewModel newInstance(AuthRepository authRepository,
      GetKeysUseCase getKeysUseCase, CyberCompassApi api) {
    return new ProfileViewModel(authRepository, getKeysUseCase, api);
  }
}
