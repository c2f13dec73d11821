/*
 * Registers ProxyViewModel with Hilt: BindsModule, installed in the ViewModel component, binds it
 * into the HiltViewModelMap as a ViewModel. KeyModule, installed in the activity-retained
 * component, contributes its key to the HiltViewModelMap key set. The outer class only groups the
 * two and cannot be constructed.
 */
package online.garvira.vpn.presentation.proxy;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ProxyViewModel.class
)
public final class ProxyViewModel_HiltModules {
  private ProxyViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(ProxyViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static boolean provide() {
          return true;
    }
  }
}
