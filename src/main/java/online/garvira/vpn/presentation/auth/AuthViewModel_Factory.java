/*
 * Creates AuthViewModel objects for dependency injection: get() takes an AuthRepository from the
 * held provider and passes it through newInstance to the constructor, building a new view model on
 * each call.
 */
package online.garvira.vpn.presentation.auth;

import javax.inject.Provider;

import dagger.internal.Providers;

import online.garvira.vpn.data.repository.AuthRepository;

public final class AuthViewModel_Factory implements dagger.internal.Provider<AuthViewModel> {
  private final dagger.internal.Provider<AuthRepository> authRepositoryProvider;

  public AuthViewModel_Factory(dagger.internal.Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public AuthViewModel get() {
    // Whether the repository is shared across view models depends on the provider's binding, not
    // on this factory.
    return newInstance((AuthRepository) authRepositoryProvider.get());
  }

  public static AuthViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider) {
    // Wraps a javax.inject provider in Dagger's provider type.
    return new AuthViewModel_Factory(Providers.asDaggerProvider(authRepositoryProvider));
  }

  public static AuthViewModel_Factory create(dagger.internal.Provider<AuthRepository> authRepositoryProvider) {
    return new AuthViewModel_Factory(authRepositoryProvider);
  }

  public static AuthViewModel newInstance(AuthRepository authRepository) {
    return new AuthViewModel(authRepository);
  }
}
