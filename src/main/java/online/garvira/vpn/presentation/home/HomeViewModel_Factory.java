package online.garvira.vpn.presentation.home;

import android.app.Application;

import javax.inject.Provider;

import m7.l_2;

import online.garvira.vpn.data.local.AppLockManager;
import online.garvira.vpn.data.local.AutoConnectManager;
import online.garvira.vpn.data.local.FavoriteServerManager;
import online.garvira.vpn.domain.usecase.ConnectVpnUseCase;
import online.garvira.vpn.domain.usecase.GetKeysUseCase;

import u5.d_2;

/**
 * Builds a HomeViewModel from six providers, resolving each one again on every get call.
 */
public final class HomeViewModel_Factory implements d_2 {
  private final d_2 appProvider;

  private final d_2 getKeysUseCaseProvider;

  private final d_2 connectVpnUseCaseProvider;

  private final d_2 favoriteServerManagerProvider;

  private final d_2 autoConnectManagerProvider;

  private final d_2 appLockManagerProvider;

  public HomeViewModel_Factory(d_2 appProvider,
      d_2 getKeysUseCaseProvider,
      d_2 connectVpnUseCaseProvider,
      d_2 favoriteServerManagerProvider,
      d_2 autoConnectManagerProvider,
      d_2 appLockManagerProvider) {
    this.appProvider = appProvider;
    this.getKeysUseCaseProvider = getKeysUseCaseProvider;
    this.connectVpnUseCaseProvider = connectVpnUseCaseProvider;
    this.favoriteServerManagerProvider = favoriteServerManagerProvider;
    this.autoConnectManagerProvider = autoConnectManagerProvider;
    this.appLockManagerProvider = appLockManagerProvider;
  }

  @Override
  public HomeViewModel get() {
    // Each provider is cast to its type here, so a provider bound to the wrong type fails at this
    // call with a ClassCastException.
    return newInstance((Application) appProvider.get(), (GetKeysUseCase) getKeysUseCaseProvider.get(), (ConnectVpnUseCase) connectVpnUseCaseProvider.get(), (FavoriteServerManager) favoriteServerManagerProvider.get(), (AutoConnectManager) autoConnectManagerProvider.get(), (AppLockManager) appLockManagerProvider.get());
  }

  /**
   * Accepts standard javax.inject providers and adapts each one to d_2 through l_2.h before
   * storing it.
   */
  public static HomeViewModel_Factory create(Provider<Application> appProvider,
      Provider<GetKeysUseCase> getKeysUseCaseProvider,
      Provider<ConnectVpnUseCase> connectVpnUseCaseProvider,
      Provider<FavoriteServerManager> favoriteServerManagerProvider,
      Provider<AutoConnectManager> autoConnectManagerProvider,
      Provider<AppLockManager> appLockManagerProvider) {
    return new HomeViewModel_Factory(l_2.h(appProvider), l_2.h(getKeysUseCaseProvider), l_2.h(connectVpnUseCaseProvider), l_2.h(favoriteServerManagerProvider), l_2.h(autoConnectManagerProvider), l_2.h(appLockManagerProvider));
  }

  /**
   * Stores d_2 providers directly without wrapping them.
   */
  public static HomeViewModel_Factory create(d_2 appProvider,
      d_2 getKeysUseCaseProvider,
      d_2 connectVpnUseCaseProvider,
      d_2 favoriteServerManagerProvider,
      d_2 autoConnectManagerProvider,
      d_2 appLockManagerProvider) {
    return new HomeViewModel_Factory(appProvider, getKeysUseCaseProvider, connectVpnUseCaseProvider, favoriteServerManagerProvider, autoConnectManagerProvider, appLockManagerProvider);
  }

  /**
   * Constructs the view model from already resolved dependencies, with arguments in the same order
   * as the HomeViewModel constructor.
   */
  public static HomeViewModel newInstance(Application app, GetKeysUseCase getKeysUseCase,
      ConnectVpnUseCase connectVpnUseCase, FavoriteServerManager favoriteServerManager,
      AutoConnectManager autoConnectManager, AppLockManager appLockManager) {
    return new HomeViewModel(app, getKeysUseCase, connectVpnUseCase, favoriteServerManager, autoConnectManager, appLockManager);
  }
}
