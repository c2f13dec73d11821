/*
 * Registers SmsViewModel with Hilt's view model map. BindsModule binds it as a ViewModel in the
 * view model component, and KeyModule adds its key to the activity-retained key set.
 */
package online.garvira.vpn.presentation.sms;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SmsViewModel.class
)
public final class SmsViewModel_HiltModules {
  private SmsViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(SmsViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; the KeySet annotation ties this entry to the view model's key.
      return true;
    }
  }
}
