package online.garvira.vpn.presentation.auth;

public final class AuthViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must match AuthViewModel's fully qualified name; renaming or moving the class requires
   * updating this string.
   */
  public static String lazyClassKeyName = "online.garvira.vpn.presentation.auth.AuthViewModel";

  // Keeps the type of the lazily keyed class referenced.
  @SuppressWarnings("unused")
  static AuthViewModel keepFieldType;
}
