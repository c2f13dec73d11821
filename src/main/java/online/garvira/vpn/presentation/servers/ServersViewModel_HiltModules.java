/*
 * Registers ServersViewModel with Hilt's ViewModel map in two parts. BindsModule, installed in the
 * ViewModel component, binds the view model as a ViewModel entry of the map. KeyModule, installed
 * in the activity-retained component, adds the view model's key to the map's key set.
 */
package online.garvira.vpn.presentation.servers;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = ServersViewModel.class)
public final class ServersViewModel_HiltModules {

    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
        @HiltViewModelMap
        public abstract ViewModel binds(ServersViewModel vm);

        private BindsModule() {
        }
    }

    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }

        private KeyModule() {
        }
    }

    private ServersViewModel_HiltModules() {
    }
}
