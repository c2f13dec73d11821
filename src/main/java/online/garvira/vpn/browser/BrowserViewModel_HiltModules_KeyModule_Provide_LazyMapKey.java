/*
 * The same class-name key, used here for the KeyModule key-set entry.
 */
package online.garvira.vpn.browser;

public final class BrowserViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "online.garvira.vpn.browser.BrowserViewModel";

  static BrowserViewModel keepFieldType;
}
