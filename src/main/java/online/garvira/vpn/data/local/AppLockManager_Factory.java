/*
 * Supplies AppLockManager instances to Dagger, building each from a Context taken from the held
 * provider.
 */
package online.garvira.vpn.data.local;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Providers;

public final class AppLockManager_Factory implements dagger.internal.Provider<AppLockManager> {
  private final dagger.internal.Provider<Context> contextProvider;

  public AppLockManager_Factory(dagger.internal.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppLockManager get() {
    // Nothing is cached here: every get asks the provider for a Context and constructs a new
    // AppLockManager.
    return newInstance(contextProvider.get());
  }

  /**
   * Accepts a javax.inject Provider and adapts it through Providers.asDaggerProvider.
   */
  public static AppLockManager_Factory create(Provider<Context> contextProvider) {
    return new AppLockManager_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static AppLockManager_Factory create(dagger.internal.Provider<Context> contextProvider) {
    return new AppLockManager_Factory(contextProvider);
  }

  public static AppLockManager newInstance(Context context) {
    return new AppLockManager(context);
  }
}
