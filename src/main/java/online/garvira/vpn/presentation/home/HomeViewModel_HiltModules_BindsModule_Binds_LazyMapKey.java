/*
 * Holds HomeViewModel's fully qualified name as the lazy class key string for BindsModule.binds.
 */
package online.garvira.vpn.presentation.home;

public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static HomeViewModel keepFieldType;

  public static String lazyClassKeyName = "online.garvira.vpn.presentation.home.HomeViewModel";
}
