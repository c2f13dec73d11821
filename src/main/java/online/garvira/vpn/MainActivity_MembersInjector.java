/*
 * Sets MainActivity's four fields, the token storage and the app lock, theme and locale managers,
 * from providers handed in at construction. injectMembers calls each provider's get() once per
 * call and assigns the result through the static injectX helpers, which can also be called alone
 * to set a single field. The two create overloads differ only in provider type: javax.inject
 * providers are first adapted with Providers.asDaggerProvider.
 */
package online.garvira.vpn;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import online.garvira.vpn.data.local.AppLockManager;
import online.garvira.vpn.data.local.LocaleManager;
import online.garvira.vpn.data.local.ThemeManager;
import online.garvira.vpn.data.local.TokenStorage;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<TokenStorage> tokenStorageProvider;

        private final Provider<AppLockManager> appLockManagerProvider;

        private final Provider<ThemeManager> themeManagerProvider;

        private final Provider<LocaleManager> localeManagerProvider;

        public MainActivity_MembersInjector(
            Provider<TokenStorage> tokenStorageProvider,
            Provider<AppLockManager> appLockManagerProvider,
            Provider<ThemeManager> themeManagerProvider,
            Provider<LocaleManager> localeManagerProvider) {
    this.tokenStorageProvider = tokenStorageProvider;
    this.appLockManagerProvider = appLockManagerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  /**
   * Overload for javax.inject providers; each is adapted, so the class holds only
   * dagger.internal.Provider instances.
   */
  public static MembersInjector<MainActivity> create(
      javax.inject.Provider<TokenStorage> tokenStorageProvider,
      javax.inject.Provider<AppLockManager> appLockManagerProvider,
      javax.inject.Provider<ThemeManager> themeManagerProvider,
      javax.inject.Provider<LocaleManager> localeManagerProvider) {
        return new MainActivity_MembersInjector(
        Providers.asDaggerProvider(tokenStorageProvider),
            Providers.asDaggerProvider(appLockManagerProvider),
            Providers.asDaggerProvider(themeManagerProvider),
            Providers.asDaggerProvider(localeManagerProvider));
  }

  public static MembersInjector<MainActivity> create(
      Provider<TokenStorage> tokenStorageProvider,
      Provider<AppLockManager> appLockManagerProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<LocaleManager> localeManagerProvider) {
        return new MainActivity_MembersInjector(tokenStorageProvider, appLockManagerProvider,
            themeManagerProvider, localeManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // get() runs on every injectMembers call, so whether two activities share one instance depends
    // on the provider, not on this class.
    injectTokenStorage(instance, tokenStorageProvider.get());
    injectAppLockManager(instance, appLockManagerProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    injectLocaleManager(instance, localeManagerProvider.get());
  }

  /**
   * Writes the field directly, so MainActivity.appLockManager must be visible from this package;
   * no null check is made on the value.
   */
  public static void injectAppLockManager(MainActivity instance, AppLockManager appLockManager) {
    instance.appLockManager = appLockManager;
  }

  public static void injectLocaleManager(MainActivity instance, LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }

  public static void injectThemeManager(MainActivity instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectTokenStorage(MainActivity instance, TokenStorage tokenStorage) {
    instance.tokenStorage = tokenStorage;
  }
}
