/*
 * Builds TorManager instances from a Context supplier. get() takes a Context from the provider on
 * each call and passes it through newInstance, so every get() yields a new TorManager. A create
 * overload adapts a javax.inject provider first.
 */
package online.garvira.vpn.browser;

import android.content.Context;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TorManager_Factory implements Provider<TorManager> {
    private final Provider<Context> contextProvider;

        public TorManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TorManager get() {
    return newInstance(contextProvider.get());
  }

  public static TorManager_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new TorManager_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static TorManager_Factory create(Provider<Context> contextProvider) {
    return new TorManager_Factory(contextProvider);
  }

  public static TorManager newInstance(Context context) {
    return new TorManager(context);
  }

}
