/*
 * Holds ProfileViewModel's fully qualified class name as KeyModule's lazy map key.
 */
package online.garvira.vpn.presentation.profile;

public final class ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "online.garvira.vpn.presentation.profile.ProfileViewModel";

  static ProfileViewModel keepFieldType;
}
