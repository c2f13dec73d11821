/*
 * Creates LocaleManager objects on demand for Dagger, each from the Context the stored provider
 * yields at that moment.
 */
package online.garvira.vpn.data.local;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Providers;

public final class LocaleManager_Factory implements dagger.internal.Provider<LocaleManager> {
  private final dagger.internal.Provider<Context> contextProvider;

  public LocaleManager_Factory(dagger.internal.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocaleManager get() {
    // Each call yields a separate LocaleManager; the provider is queried again every time.
    return newInstance(contextProvider.get());
  }

  /**
   * The two create overloads differ only in provider type; this one adapts via
   * Providers.asDaggerProvider.
   */
  public static LocaleManager_Factory create(Provider<Context> contextProvider) {
    return new LocaleManager_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static LocaleManager_Factory create(dagger.internal.Provider<Context> contextProvider) {
    return new LocaleManager_Factory(contextProvider);
  }

  public static LocaleManager newInstance(Context context) {
    return new LocaleManager(context);
  }
}
