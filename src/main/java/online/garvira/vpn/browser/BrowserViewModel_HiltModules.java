/*
 * Registers BrowserViewModel in two halves. KeyModule, installed in the activity-retained
 * component, adds the class to the key set. BindsModule, installed in the ViewModel component,
 * binds the concrete BrowserViewModel into the ViewModel map.
 */
package online.garvira.vpn.browser;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = BrowserViewModel.class
)
public final class BrowserViewModel_HiltModules {
  private BrowserViewModel_HiltModules() {}

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @HiltViewModelMap
    public abstract ViewModel binds(BrowserViewModel vm);
  }
}
