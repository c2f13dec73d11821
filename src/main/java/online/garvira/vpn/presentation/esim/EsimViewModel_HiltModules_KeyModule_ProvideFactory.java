/*
 * Dagger factory for KeyModule's boolean. create returns one shared instance held in
 * InstanceHolder, and both get and the static provide forward to KeyModule.provide.
 */
package online.garvira.vpn.presentation.esim;

public final class EsimViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EsimViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EsimViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder creates the shared instance lazily, when create first touches it.
   */
  public static final class InstanceHolder {
    static final EsimViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EsimViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
