/*
 * Hilt module pair for EsimViewModel. KeyModule, installed in the activity-retained component,
 * contributes the view model's key to Hilt's view-model key set. BindsModule, installed in the
 * view-model component, binds EsimViewModel into the ViewModel map.
 */
package online.garvira.vpn.presentation.esim;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = EsimViewModel.class
)
public final class EsimViewModel_HiltModules {
  /**
   * The private constructor keeps the outer class as a plain grouping of the two nested modules.
   */
  private EsimViewModel_HiltModules() {
  }

  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(EsimViewModel viewmodel);
  }
}
