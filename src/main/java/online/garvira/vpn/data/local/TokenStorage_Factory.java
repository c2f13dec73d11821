/*
 * Produces TokenStorage objects for Dagger by passing the Context from its provider to the
 * TokenStorage constructor.
 */
package online.garvira.vpn.data.local;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Providers;

public final class TokenStorage_Factory implements dagger.internal.Provider<TokenStorage> {
  private final dagger.internal.Provider<Context> contextProvider;

  public TokenStorage_Factory(dagger.internal.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TokenStorage get() {
    // Every get builds a new TokenStorage from a freshly requested Context.
    return newInstance(contextProvider.get());
  }

  public static TokenStorage_Factory create(Provider<Context> contextProvider) {
    // A javax.inject Provider is first turned into a Dagger provider with
    // Providers.asDaggerProvider.
    return new TokenStorage_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static TokenStorage_Factory create(dagger.internal.Provider<Context> contextProvider) {
    return new TokenStorage_Factory(contextProvider);
  }

  public static TokenStorage newInstance(Context context) {
    return new TokenStorage(context);
  }
}
