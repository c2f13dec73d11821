/*
 * Supplies KeyModule's key-set entry as a provider. get boxes the boolean from provide, which
 * forwards to KeyModule.provide and so always yields true. create returns one shared instance,
 * held lazily in InstanceHolder.
 */
package online.garvira.vpn.presentation.servers;

import dagger.internal.Provider;

public final class ServersViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {

    public static final class InstanceHolder {
        static final ServersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServersViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(provide());
    }

    public static ServersViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return ServersViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return ServersViewModel_HiltModules.KeyModule.provide();
    }
}
