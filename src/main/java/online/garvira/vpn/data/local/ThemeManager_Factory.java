/*
 * Gives Dagger a way to produce ThemeManager instances, each constructed from a Context pulled
 * from the held provider.
 */
package online.garvira.vpn.data.local;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Providers;

public final class ThemeManager_Factory implements dagger.internal.Provider<ThemeManager> {
  private final dagger.internal.Provider<Context> contextProvider;

  public ThemeManager_Factory(dagger.internal.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ThemeManager get() {
    // No instance is kept: the Context is fetched and a new ThemeManager made on every call.
    return newInstance(contextProvider.get());
  }

  public static ThemeManager_Factory create(Provider<Context> contextProvider) {
    return new ThemeManager_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static ThemeManager_Factory create(dagger.internal.Provider<Context> contextProvider) {
    // Keeps the given Dagger provider without wrapping it.
    return new ThemeManager_Factory(contextProvider);
  }

  public static ThemeManager newInstance(Context context) {
    return new ThemeManager(context);
  }
}
