package online.garvira.vpn.presentation.profile;

import javax.inject.Provider;

import m7.l_2;

import online.garvira.vpn.data.api.CyberCompassApi;
import online.garvira.vpn.data.repository.AuthRepository;
import online.garvira.vpn.domain.usecase.GetKeysUseCase;

/**
 * Builds a ProfileViewModel from three providers that are resolved again on every get(), so each
 * call yields a new instance with freshly fetched dependencies.
 */
public final class ProfileViewModel_Factory implements u5.d_2 {
  private final u5.d_2 authRepositoryProvider;

  private final u5.d_2 getKeysUseCaseProvider;

  private final u5.d_2 apiProvider;

  public ProfileViewModel_Factory(u5.d_2 authRepositoryProvider,
      u5.d_2 getKeysUseCaseProvider, u5.d_2 apiProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.getKeysUseCaseProvider = getKeysUseCaseProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ProfileViewModel get() {
    // The casts depend on each provider yielding the matching type. If the constructor's argument
    // order is swapped, the failure shows up as a ClassCastException here, not as a compile error.
    return newInstance((AuthRepository) authRepositoryProvider.get(), (GetKeysUseCase) getKeysUseCaseProvider.get(), (CyberCompassApi) apiProvider.get());
  }

  public static ProfileViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<GetKeysUseCase> getKeysUseCaseProvider,
      Provider<CyberCompassApi> apiProvider) {
    // Wraps standard javax.inject providers with l_2.h so that both create overloads end up
    // holding the same u5.d_2 type.
    return new ProfileViewModel_Factory(l_2.h(authRepositoryProvider), l_2.h(getKeysUseCaseProvider), l_2.h(apiProvider));
  }

  public static ProfileViewModel_Factory create(
      u5.d_2 authRepositoryProvider,
      u5.d_2 getKeysUseCaseProvider, u5.d_2 apiProvider) {
    return new ProfileViewModel_Factory(authRepositoryProvider, getKeysUseCaseProvider, apiProvider);
  }

  /**
   * Static entry point that bypasses the providers; the argument order must match the
   * ProfileViewModel constructor.
   */
  public static ProfileViewModel newInstance(AuthRepository authRepository,
      GetKeysUseCase getKeysUseCase, CyberCompassApi api) {
    return new ProfileViewModel(authRepository, getKeysUseCase, api);
  }
}
