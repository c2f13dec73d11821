/*
 * Supplies BrowserViewModel instances from four dependency providers. get() calls each provider
 * once and passes the results to newInstance, so every call builds a new view model. The
 * javax.inject create overload wraps each provider with Providers.asDaggerProvider; the other
 * overload passes them through unchanged. newInstance can also be called directly when the
 * dependencies are already at hand.
 */
package online.garvira.vpn.browser;

import dagger.internal.Provider;
import dagger.internal.Providers;

import online.garvira.vpn.data.local.AppLockManager;

public final class BrowserViewModel_Factory implements Provider<BrowserViewModel> {
    private final Provider<BrowserDao> browserDaoProvider;

        private final Provider<AdBlocker> adBlockerProvider;

        private final Provider<TorManager> torManagerProvider;

        private final Provider<AppLockManager> appLockManagerProvider;

        public BrowserViewModel_Factory(Provider<BrowserDao> browserDaoProvider,
            Provider<AdBlocker> adBlockerProvider,
            Provider<TorManager> torManagerProvider,
            Provider<AppLockManager> appLockManagerProvider) {
    this.browserDaoProvider = browserDaoProvider;
    this.adBlockerProvider = adBlockerProvider;
    this.torManagerProvider = torManagerProvider;
    this.appLockManagerProvider = appLockManagerProvider;
  }

  @Override
  public BrowserViewModel get() {
    // Arguments are evaluated left to right: dao, ad blocker, Tor manager, then lock manager. If
    // one provider throws, the providers after it are not called and no view model is built.
    return newInstance(browserDaoProvider.get(), adBlockerProvider.get(), torManagerProvider.get(), appLockManagerProvider.get());
  }

  public static BrowserViewModel_Factory create(javax.inject.Provider<BrowserDao> browserDaoProvider,
      javax.inject.Provider<AdBlocker> adBlockerProvider, javax.inject.Provider<TorManager> torManagerProvider,
      javax.inject.Provider<AppLockManager> appLockManagerProvider) {
    return new BrowserViewModel_Factory(Providers.asDaggerProvider(browserDaoProvider), Providers.asDaggerProvider(adBlockerProvider), Providers.asDaggerProvider(torManagerProvider), Providers.asDaggerProvider(appLockManagerProvider));
  }

  public static BrowserViewModel_Factory create(Provider<BrowserDao> browserDaoProvider,
      Provider<AdBlocker> adBlockerProvider, Provider<TorManager> torManagerProvider,
      Provider<AppLockManager> appLockManagerProvider) {
    return new BrowserViewModel_Factory(browserDaoProvider, adBlockerProvider, torManagerProvider, appLockManagerProvider);
  }

  /**
   * A plain constructor call, with no null checks on the four dependencies.
   */
  public static BrowserViewModel newInstance(BrowserDao browserDao, AdBlocker adBlocker,
      TorManager torManager, AppLockManager appLockManager) {
    return new BrowserViewModel(browserDao, adBlocker, torManager, appLockManager);
  }

}
