/*
 * Holds SmsViewModel's full class name as a string key, plus a field typed to that class.
 */
package online.garvira.vpn.presentation.sms;

public final class SmsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "online.garvira.vpn.presentation.sms.SmsViewModel";

  static SmsViewModel keepFieldType;
}
