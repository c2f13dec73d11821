/*
 * Holds ShopViewModel's full class name as a string key, plus a field typed to that class.
 */
package online.garvira.vpn.presentation.shop;

public final class ShopViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "online.garvira.vpn.presentation.shop.ShopViewModel";

  static ShopViewModel keepFieldType;
}
