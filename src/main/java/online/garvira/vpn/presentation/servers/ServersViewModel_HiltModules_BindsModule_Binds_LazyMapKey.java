package online.garvira.vpn.presentation.servers;

public final class ServersViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    // Keeps the ViewModel class so its name below stays valid for the lazy class key.
    static ServersViewModel keepFieldType;
    /**
     * Must match the view model's fully qualified class name, or the lazy lookup will not find it.
     */
    public static String lazyClassKeyName = "online.garvira.vpn.presentation.servers.ServersViewModel";
}
