/*
 * Holds ProfileViewModel's fully qualified class name as BindsModule's lazy map key.
 */
package online.garvira.vpn.presentation.profile;

public final class ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "online.garvira.vpn.presentation.profile.ProfileViewModel";

  static ProfileViewModel keepFieldType;
}
