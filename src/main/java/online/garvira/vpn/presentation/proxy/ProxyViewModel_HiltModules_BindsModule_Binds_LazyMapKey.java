/*
 * Holds ProxyViewModel's fully qualified class name as BindsModule's lazy map key.
 */
package online.garvira.vpn.presentation.proxy;

public final class ProxyViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "online.garvira.vpn.presentation.proxy.ProxyViewModel";

  static ProxyViewModel keepFieldType;
}
