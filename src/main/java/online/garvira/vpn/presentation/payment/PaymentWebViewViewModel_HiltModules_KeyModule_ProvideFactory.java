/*
 * Exposes KeyModule.provide as a Dagger Provider of Boolean. Here create returns one shared
 * instance, built when InstanceHolder is first touched, and get delegates to the static provide,
 * which returns the module's value.
 */
package online.garvira.vpn.presentation.payment;

import dagger.internal.Provider;

public final class PaymentWebViewViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PaymentWebViewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PaymentWebViewViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final PaymentWebViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentWebViewViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
