/*
 * Holds PaymentWebViewViewModel's fully qualified name as the lazy class key string for
 * BindsModule.binds.
 */
package online.garvira.vpn.presentation.payment;

public final class PaymentWebViewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PaymentWebViewViewModel keepFieldType;

  public static String lazyClassKeyName = "online.garvira.vpn.presentation.payment.PaymentWebViewViewModel";
}
