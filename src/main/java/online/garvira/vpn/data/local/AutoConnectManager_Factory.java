/*
 * Builds AutoConnectManager objects for Dagger's graph, passing each one the Context its held
 * provider returns.
 */
package online.garvira.vpn.data.local;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Providers;

public final class AutoConnectManager_Factory implements dagger.internal.Provider<AutoConnectManager> {
  private final dagger.internal.Provider<Context> contextProvider;

  public AutoConnectManager_Factory(dagger.internal.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AutoConnectManager get() {
    // The Context is looked up on each call, so a new manager is created every time rather than
    // reused.
    return newInstance(contextProvider.get());
  }

  public static AutoConnectManager_Factory create(Provider<Context> contextProvider) {
    return new AutoConnectManager_Factory(Providers.asDaggerProvider(contextProvider));
  }

  /**
   * Wraps an existing Dagger provider as is, with no adapting step.
   */
  public static AutoConnectManager_Factory create(dagger.internal.Provider<Context> contextProvider) {
    return new AutoConnectManager_Factory(contextProvider);
  }

  public static AutoConnectManager newInstance(Context context) {
    return new AutoConnectManager(context);
  }
}
