/*
 * Holds the view model's class name as a string map key, plus a field typed EsimViewModel that
 * refers to the class.
 */
package online.garvira.vpn.presentation.esim;

public final class EsimViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "online.garvira.vpn.presentation.esim.EsimViewModel";

  static EsimViewModel keepFieldType;
}
