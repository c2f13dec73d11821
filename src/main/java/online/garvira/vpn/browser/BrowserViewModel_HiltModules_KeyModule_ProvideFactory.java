/*
 * Stateless provider for the key-set entry. get() and provide() both return KeyModule.provide(),
 * which get() boxes. create() hands out the single instance in InstanceHolder, built when that
 * holder class is first used.
 */
package online.garvira.vpn.browser;

import dagger.internal.Provider;

public final class BrowserViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
    @Override
  public Boolean get() {
    return provide();
  }

  public static BrowserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BrowserViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final BrowserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BrowserViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
