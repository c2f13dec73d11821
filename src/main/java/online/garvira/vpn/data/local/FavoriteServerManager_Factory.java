/*
 * Dagger factory for FavoriteServerManager: get resolves the Context provider and hands its value
 * to newInstance, which calls the constructor.
 */
package online.garvira.vpn.data.local;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Providers;

public final class FavoriteServerManager_Factory implements dagger.internal.Provider<FavoriteServerManager> {
  private final dagger.internal.Provider<Context> contextProvider;

  public FavoriteServerManager_Factory(dagger.internal.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FavoriteServerManager get() {
    return newInstance(contextProvider.get());
  }

  /**
   * The javax overload converts its argument with Providers.asDaggerProvider and then follows the
   * same path as the Dagger overload below.
   */
  public static FavoriteServerManager_Factory create(Provider<Context> contextProvider) {
    return new FavoriteServerManager_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static FavoriteServerManager_Factory create(dagger.internal.Provider<Context> contextProvider) {
    return new FavoriteServerManager_Factory(contextProvider);
  }

  /**
   * Static so callers can build one directly from a Context.
   */
  public static FavoriteServerManager newInstance(Context context) {
    return new FavoriteServerManager(context);
  }
}
