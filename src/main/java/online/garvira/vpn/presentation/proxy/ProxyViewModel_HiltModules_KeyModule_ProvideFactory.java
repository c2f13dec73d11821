/*
 * Exposes KeyModule.provide as a Boolean provider: get boxes the result of the static provide,
 * which forwards to the module method. create returns the single instance kept in InstanceHolder,
 * built when that holder class is first initialized.
 */
package online.garvira.vpn.presentation.proxy;

// Supplies the Hilt key-set entry for ProxyViewModel.
public final class ProxyViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProxyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProxyViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final ProxyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProxyViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
