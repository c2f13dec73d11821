package online.garvira.vpn.presentation.auth;

import javax.inject.Provider;

import m7.l_2;

import online.garvira.vpn.data.repository.AuthRepository;

import u5.d_2;

/**
 * Builds a new AuthViewModel on each get call from the provided AuthRepository.
 */
public final class AuthViewModel_Factory implements d_2 {
  private final d_2 authRepositoryProvider;

  public AuthViewModel_Factory(d_2 authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public AuthViewModel get() {
    // Cast assumes the provider supplies an AuthRepository.
    return newInstance((AuthRepository) authRepositoryProvider.get());
  }

  /**
   * Adapts a javax Provider to the stored provider type.
   */
  public static AuthViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider) {
    return new AuthViewModel_Factory(l_2.h(authRepositoryProvider));
  }

  public static AuthViewModel_Factory create(d_2 authRepositoryProvider) {
    return new AuthViewModel_Factory(authRepositoryProvider);
  }

  public static AuthViewModel newInstance(AuthRepository authRepository) {
    return new AuthViewModel(authRepository);
  }
}
