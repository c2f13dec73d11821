/*
 * Builds HomeViewModel instances for Dagger from six dependency providers, one per constructor
 * parameter. Either create overload stores the providers. Then get asks each provider for a value
 * in constructor order and hands them to newInstance, which calls the HomeViewModel constructor.
 * Each get call yields a new view model, while whether dependencies are shared depends on what
 * each provider returns.
 */
package online.garvira.vpn.presentation.home;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Providers;

import online.garvira.vpn.data.local.AppLockManager;
import online.garvira.vpn.data.local.AutoConnectManager;
import online.garvira.vpn.data.local.FavoriteServerManager;
import online.garvira.vpn.domain.usecase.ConnectVpnUseCase;
import online.garvira.vpn.domain.usecase.GetKeysUseCase;

/**
 * Implements the raw dagger.internal.Provider type, so the values get receives are checked only by
 * the casts inside it.
 */
public final class HomeViewModel_Factory implements dagger.internal.Provider {
  /**
   * Supplies the Application passed first to the view model constructor; every provider field is
   * final and set once in the constructor.
   */
  private final dagger.internal.Provider appProvider;

  private final dagger.internal.Provider getKeysUseCaseProvider;

  private final dagger.internal.Provider connectVpnUseCaseProvider;

  private final dagger.internal.Provider favoriteServerManagerProvider;

  private final dagger.internal.Provider autoConnectManagerProvider;

  private final dagger.internal.Provider appLockManagerProvider;

  public HomeViewModel_Factory(dagger.internal.Provider appProvider,
      dagger.internal.Provider getKeysUseCaseProvider,
      dagger.internal.Provider connectVpnUseCaseProvider,
      dagger.internal.Provider favoriteServerManagerProvider,
      dagger.internal.Provider autoConnectManagerProvider,
      dagger.internal.Provider appLockManagerProvider) {
    this.appProvider = appProvider;
    this.getKeysUseCaseProvider = getKeysUseCaseProvider;
    this.connectVpnUseCaseProvider = connectVpnUseCaseProvider;
    this.favoriteServerManagerProvider = favoriteServerManagerProvider;
    this.autoConnectManagerProvider = autoConnectManagerProvider;
    this.appLockManagerProvider = appLockManagerProvider;
  }

  @Override
  public HomeViewModel get() {
    // Calls each provider's get once per call, in the order of the constructor's parameters; a
    // provider returning a value of the wrong type makes the matching cast throw
    // ClassCastException.
    return newInstance((Application) appProvider.get(), (GetKeysUseCase) getKeysUseCaseProvider.get(), (ConnectVpnUseCase) connectVpnUseCaseProvider.get(), (FavoriteServerManager) favoriteServerManagerProvider.get(), (AutoConnectManager) autoConnectManagerProvider.get(), (AppLockManager) appLockManagerProvider.get());
  }

  /**
   * Accepts standard javax.inject providers and adapts each one to dagger.internal.Provider through
   * Providers.asDaggerProvider before storing it.
   */
  public static HomeViewModel_Factory create(Provider<Application> appProvider,
      Provider<GetKeysUseCase> getKeysUseCaseProvider,
      Provider<ConnectVpnUseCase> connectVpnUseCaseProvider,
      Provider<FavoriteServerManager> favoriteServerManagerProvider,
      Provider<AutoConnectManager> autoConnectManagerProvider,
      Provider<AppLockManager> appLockManagerProvider) {
    return new HomeViewModel_Factory(Providers.asDaggerProvider(appProvider), Providers.asDaggerProvider(getKeysUseCaseProvider), Providers.asDaggerProvider(connectVpnUseCaseProvider), Providers.asDaggerProvider(favoriteServerManagerProvider), Providers.asDaggerProvider(autoConnectManagerProvider), Providers.asDaggerProvider(appLockManagerProvider));
  }

  /**
   * Stores dagger.internal.Provider providers directly without wrapping them.
   */
  public static HomeViewModel_Factory create(dagger.internal.Provider appProvider,
      dagger.internal.Provider getKeysUseCaseProvider,
      dagger.internal.Provider connectVpnUseCaseProvider,
      dagger.internal.Provider favoriteServerManagerProvider,
      dagger.internal.Provider autoConnectManagerProvider,
      dagger.internal.Provider appLockManagerProvider) {
    // Passes the providers through unchanged, so a null provider is stored as is and fails only
    // when get is called.
    return new HomeViewModel_Factory(appProvider, getKeysUseCaseProvider, connectVpnUseCaseProvider, favoriteServerManagerProvider, autoConnectManagerProvider, appLockManagerProvider);
  }

  /**
   * Static entry point that needs no providers, letting callers with ready dependencies build the
   * view model directly; it passes arguments to the constructor in the same order get uses.
   */
  public static HomeViewModel newInstance(Application app, GetKeysUseCase getKeysUseCase,
      ConnectVpnUseCase connectVpnUseCase, FavoriteServerManager favoriteServerManager,
      AutoConnectManager autoConnectManager, AppLockManager appLockManager) {
    return new HomeViewModel(app, getKeysUseCase, connectVpnUseCase, favoriteServerManager, autoConnectManager, appLockManager);
  }
}
