/*
 * Builds AdBlocker instances from a Context supplier. get() pulls a Context from the provider on
 * each call and passes it to the constructor through newInstance, so every get() yields a new
 * AdBlocker. A create overload adapts a javax.inject provider first.
 */
package online.garvira.vpn.browser;

import android.content.Context;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AdBlocker_Factory implements Provider<AdBlocker> {
    private final Provider<Context> contextProvider;

            public AdBlocker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AdBlocker get() {
    return newInstance(contextProvider.get());
  }

  public static AdBlocker_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new AdBlocker_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static AdBlocker_Factory create(Provider<Context> contextProvider) {
    return new AdBlocker_Factory(contextProvider);
  }

  public static AdBlocker newInstance(Context context) {
    return new AdBlocker(context);
  }

}
