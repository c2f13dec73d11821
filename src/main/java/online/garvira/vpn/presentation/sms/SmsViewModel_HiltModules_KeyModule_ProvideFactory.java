/*
 * Exposes KeyModule's boolean as a Dagger provider. Both get() and the static provide() forward to
 * KeyModule.provide(), and create() returns one shared instance.
 */
package online.garvira.vpn.presentation.sms;

public final class SmsViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SmsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SmsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization creates INSTANCE once, on the first use of create().
   */
  public static final class InstanceHolder {
    static final SmsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SmsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
