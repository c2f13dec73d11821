/*
 * Carries the same string key and EsimViewModel-typed field as the BindsModule key class, here for
 * the KeyModule provider.
 */
package online.garvira.vpn.presentation.esim;

public final class EsimViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "online.garvira.vpn.presentation.esim.EsimViewModel";

  static EsimViewModel keepFieldType;
}
