package online.garvira.vpn;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * The app's Hilt component tree, in the shape the Hilt processor generates (none runs in this
 * build): SingletonC > ActivityRetainedC > ActivityC, and ActivityRetainedC > ViewModelC. Each
 * component lists the entry points that Hilt's runtime and the app reach it through; a new entry
 * point interface is added to the implements list of its component, and its methods to the
 * matching *CImpl in DaggerVpnApplication_HiltComponents_SingletonC.
 */
public final class VpnApplication_HiltComponents {
  private VpnApplication_HiltComponents() {
  }

  /**
   * Modules: ApplicationContextModule, AppModule, DatabaseModule, NetworkModule and the
   * @Inject-constructed singletons (TokenStorage, the managers, the repositories).
   */
  @Singleton
  public abstract static class SingletonC implements VpnApplication_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Modules: ActivityRetainedComponentManager.LifecycleModule (the retained lifecycle) and each
   * view model's KeyModule.
   */
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Modules: ActivityModule and DefaultViewModelFactories.ActivityModule; MainActivity's
   * MainActivity_GeneratedInjector.
   */
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      GeneratedComponent {
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Modules: HiltViewModelFactory.ViewModelModule, ActivitySavedStateHandleModule and each view
   * model's BindsModule.
   */
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    interface Builder extends ViewModelComponentBuilder {
    }
  }
}
