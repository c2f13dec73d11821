/*
 * Holds ProxyViewModel's fully qualified class name as KeyModule's lazy map key.
 */
package online.garvira.vpn.presentation.proxy;

public final class ProxyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "online.garvira.vpn.presentation.proxy.ProxyViewModel";

  static ProxyViewModel keepFieldType;
}
