package online.garvira.vpn.presentation.auth;

public final class AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match AuthViewModel's fully qualified name, as the binds key does; the two must stay
   * equal.
   */
  public static String lazyClassKeyName = "online.garvira.vpn.presentation.auth.AuthViewModel";

  // Keeps the type of the lazily keyed class referenced.
  @SuppressWarnings("unused")
  static AuthViewModel keepFieldType;
}
