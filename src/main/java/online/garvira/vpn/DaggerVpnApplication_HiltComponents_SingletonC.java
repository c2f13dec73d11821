/*
 * Builds and holds the app's dependency graph by hand. A Builder takes the
 * ApplicationContextModule and produces SingletonCImpl, whose initialize() wires one provider per
 * app-wide dependency. Child components hang off it through builders: retainedComponentBuilder()
 * yields ActivityRetainedCImpl, which yields ActivityCImpl for an activity and ViewModelCBuilder
 * for view models. Each child keeps a reference to the singleton component rather than copies of
 * its providers. Objects are created lazily on the first get() of a provider, and
 * DoubleCheck-wrapped ones are reused after that, so activities and view models share the same
 * repositories, managers and network stack.
 */
package online.garvira.vpn;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import online.garvira.vpn.browser.AdBlocker;
import online.garvira.vpn.browser.AdBlocker_Factory;
import online.garvira.vpn.browser.BrowserDao;
import online.garvira.vpn.browser.BrowserViewModel;
import online.garvira.vpn.browser.TorManager;
import online.garvira.vpn.browser.TorManager_Factory;
import online.garvira.vpn.data.api.AuthInterceptor;
import online.garvira.vpn.data.api.AuthInterceptor_Factory;
import online.garvira.vpn.data.api.CyberCompassApi;
import online.garvira.vpn.data.api.TokenRefreshAuthenticator;
import online.garvira.vpn.data.api.TokenRefreshAuthenticator_Factory;
import online.garvira.vpn.data.local.AppDatabase;
import online.garvira.vpn.data.local.AppLockManager;
import online.garvira.vpn.data.local.AppLockManager_Factory;
import online.garvira.vpn.data.local.AutoConnectManager;
import online.garvira.vpn.data.local.AutoConnectManager_Factory;
import online.garvira.vpn.data.local.FavoriteServerManager;
import online.garvira.vpn.data.local.FavoriteServerManager_Factory;
import online.garvira.vpn.data.local.LocaleManager;
import online.garvira.vpn.data.local.LocaleManager_Factory;
import online.garvira.vpn.data.local.ThemeManager;
import online.garvira.vpn.data.local.ThemeManager_Factory;
import online.garvira.vpn.data.local.TokenStorage;
import online.garvira.vpn.data.local.TokenStorage_Factory;
import online.garvira.vpn.data.local.VpnKeyDao;
import online.garvira.vpn.data.repository.AuthRepository;
import online.garvira.vpn.data.repository.AuthRepository_Factory;
import online.garvira.vpn.data.repository.EsimRepository;
import online.garvira.vpn.data.repository.EsimRepository_Factory;
import online.garvira.vpn.data.repository.PaymentRepository;
import online.garvira.vpn.data.repository.PaymentRepository_Factory;
import online.garvira.vpn.data.repository.VpnRepository;
import online.garvira.vpn.data.repository.VpnRepository_Factory;
import online.garvira.vpn.di.AppModule_ProvideConnectVpnUseCaseFactory;
import online.garvira.vpn.di.AppModule_ProvideGetKeysUseCaseFactory;
import online.garvira.vpn.di.AppModule_ProvidePurchaseTariffUseCaseFactory;
import online.garvira.vpn.di.DatabaseModule_ProvideBrowserDaoFactory;
import online.garvira.vpn.di.DatabaseModule_ProvideDatabaseFactory;
import online.garvira.vpn.di.DatabaseModule_ProvideVpnKeyDaoFactory;
import online.garvira.vpn.di.NetworkModule_ProvideApiFactory;
import online.garvira.vpn.di.NetworkModule_ProvideLoggingInterceptorFactory;
import online.garvira.vpn.di.NetworkModule_ProvideOkHttpClientFactory;
import online.garvira.vpn.di.NetworkModule_ProvideRetrofitFactory;
import online.garvira.vpn.domain.usecase.ConnectVpnUseCase;
import online.garvira.vpn.domain.usecase.GetKeysUseCase;
import online.garvira.vpn.domain.usecase.PurchaseTariffUseCase;
import online.garvira.vpn.presentation.esim.EsimViewModel;
import online.garvira.vpn.presentation.home.HomeViewModel;
import online.garvira.vpn.presentation.servers.ServersViewModel;
import online.garvira.vpn.presentation.payment.PaymentWebViewViewModel;
import online.garvira.vpn.presentation.shop.ShopViewModel;
import online.garvira.vpn.presentation.proxy.ProxyViewModel;
import online.garvira.vpn.presentation.sms.SmsViewModel;

import retrofit2.Retrofit;

/**
 * The Dagger implementation of VpnApplication_HiltComponents, in the shape dagger-compiler
 * generates for a Hilt app (written by hand: no annotation processor runs in this build). The
 * singletons are DoubleCheck providers over the generated *_Factory classes.
 *
 * <p>Adding to the graph: a new @Inject singleton gets a provider field in SingletonCImpl,
 * set in initialize(); a new @HiltViewModel gets one line in ViewModelCImpl.viewModels().
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerVpnApplication_HiltComponents_SingletonC {
  // Never instantiated; the graph is reached only through builder().
  private DaggerVpnApplication_HiltComponents_SingletonC() {
  }

  // Each call returns a fresh Builder, and each build() makes an independent graph with its own
  // singletons; Hilt_VpnApplication's ApplicationComponentManager keeps the one it builds and
  // hands that same one out.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // checkNotNull throws a NullPointerException at once on null, so a missing module shows up
      // here and not at the first injection.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public VpnApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException if applicationContextModule() was never called; the module
      // carries the Application that every Context-taking singleton receives.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Keeps the parent SingletonCImpl so that the retained component it builds shares the singleton
  // providers instead of creating its own.
  private static final class ActivityRetainedCBuilder implements VpnApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public VpnApplication_HiltComponents.ActivityRetainedC build() {
      // savedStateHandleHolder() must have been called before build(), otherwise this throws
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Carries both ancestors so that ActivityCImpl can reach the singletons and pass the retained
  // component on to the view model builders it creates.
  private static final class ActivityCBuilder implements VpnApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public VpnApplication_HiltComponents.ActivityC build() {
      // activity(...) must be called first; the Activity ends up stored on the new ActivityCImpl.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Collects the two inputs supplied per view model; build() requires both of them.
  private static final class ViewModelCBuilder implements VpnApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public VpnApplication_HiltComponents.ViewModelC build() {
      // The checks run in this order, so a builder missing both inputs reports SavedStateHandle
      // first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Holds no providers of its own: the map it returns builds every view model from
  // SingletonCImpl's providers.
  private static final class ViewModelCImpl extends VpnApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final SavedStateHandle savedStateHandle;

    private final ViewModelLifecycle viewModelLifecycle;

    private ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandle;
      this.viewModelLifecycle = viewModelLifecycle;
    }

    /**
     * The @HiltViewModel classes of the graph, one line each: the class and how it is built from
     * the singletons (singleton) and this component's savedStateHandle. ActivityCImpl's key set is read
     * from the same lines, so one line is all a new view model needs.
     */
    static Map<Class<?>, javax.inject.Provider<ViewModel>> viewModels(SingletonCImpl singleton, ViewModelCImpl viewModelC) {
      // Ten entries map a class to a javax.inject.Provider. Each get() on an entry constructs a
      // new view model, but its arguments are the shared DoubleCheck singletons. For example, two
      // ServersViewModel instances receive the same VpnRepository. No lambda runs while the map is
      // built, so listing the keys creates no object. The last two entries are built through their
      // _Factory.newInstance methods instead of a constructor call.
      return MapBuilder.<Class<?>, javax.inject.Provider<ViewModel>>newMapBuilder(8)
          .put(EsimViewModel.class, () -> new EsimViewModel(singleton.esimRepositoryProvider.get()))
          .put(BrowserViewModel.class, () -> new BrowserViewModel(singleton.provideBrowserDaoProvider.get(), singleton.adBlockerProvider.get(), singleton.torManagerProvider.get(), singleton.appLockManagerProvider.get()))
          .put(HomeViewModel.class, () -> new HomeViewModel(singleton.provideApplicationProvider.get(), singleton.provideGetKeysUseCaseProvider.get(), singleton.provideConnectVpnUseCaseProvider.get(), singleton.favoriteServerManagerProvider.get(), singleton.autoConnectManagerProvider.get(), singleton.appLockManagerProvider.get()))
          .put(ServersViewModel.class, () -> new ServersViewModel(singleton.vpnRepositoryProvider.get()))
          .put(ShopViewModel.class, () -> new ShopViewModel(singleton.vpnRepositoryProvider.get(), singleton.providePurchaseTariffUseCaseProvider.get(), singleton.paymentRepositoryProvider.get()))
          .put(PaymentWebViewViewModel.class, () -> new PaymentWebViewViewModel(singleton.vpnRepositoryProvider.get()))
          .put(SmsViewModel.class, () -> new SmsViewModel(singleton.provideApiProvider.get()))
          .put(ProxyViewModel.class, () -> new ProxyViewModel(singleton.provideApiProvider.get()))
          .put(online.garvira.vpn.presentation.auth.AuthViewModel.class, () -> online.garvira.vpn.presentation.auth.AuthViewModel_Factory.newInstance(singleton.authRepositoryProvider.get()))
          .put(online.garvira.vpn.presentation.profile.ProfileViewModel.class, () -> online.garvira.vpn.presentation.profile.ProfileViewModel_Factory.newInstance(singleton.authRepositoryProvider.get(), singleton.provideGetKeysUseCaseProvider.get(), singleton.provideApiProvider.get()))
          .build();
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Builds the map again on every call. This is cheap because the entries are lambdas, and the
      // singletons behind them are touched only when an entry's get() runs.
      return viewModels(singletonCImpl, this);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Empty because no view model here uses assisted injection, so every one is taken from
      // getHiltViewModelMap().
      return Collections.<Class<?>, Object>emptyMap();
    }
  }

  // The per-activity component. It owns no providers and serves MainActivity's injection and the
  // view model factory wiring from the singleton and retained components.
  private static final class ActivityCImpl extends VpnApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final Activity activity;

    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        Activity activity) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activity;
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      // All four fields receive the cached singleton instances, so MainActivity and the view
      // models share one ThemeManager, TokenStorage, AppLockManager and LocaleManager. This call
      // creates any of them not yet built.
      MainActivity_MembersInjector.injectThemeManager(mainActivity, singletonCImpl.themeManagerProvider.get());
      MainActivity_MembersInjector.injectTokenStorage(mainActivity, singletonCImpl.tokenStorageProvider.get());
      MainActivity_MembersInjector.injectAppLockManager(mainActivity, singletonCImpl.appLockManagerProvider.get());
      MainActivity_MembersInjector.injectLocaleManager(mainActivity, singletonCImpl.localeManagerProvider.get());
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the key set with a fresh ViewModelCBuilder. The factory uses the keys to decide
      // which classes it builds, and uses the builder to make a ViewModelC for each one.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * The key set of the view models that ViewModelCImpl can build; HiltViewModelFactory hands
     * any other class to the default factory.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      MapBuilder<Class<?>, Boolean> keys = MapBuilder.newMapBuilder(8);
      // null is passed as the component here: only keySet() is read and no entry's lambda runs, so
      // nothing dereferences it and no singleton is created. Each key is then mapped to true.
      for (Class<?> key : ViewModelCImpl.viewModels(singletonCImpl, null).keySet()) {
        keys.put(key, true);
      }
      return keys.build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a fresh builder on each call; each build() yields a separate ViewModelCImpl
      // holding that view model's SavedStateHandle and lifecycle.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }
  }

  // The component kept across an activity's configuration changes. It shares SingletonCImpl and
  // adds only the retained lifecycle.
  private static final class ActivityRetainedCImpl extends VpnApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final SavedStateHandleHolder savedStateHandleHolder;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl, SavedStateHandleHolder savedStateHandleHolder) {
      this.singletonCImpl = singletonCImpl;
      this.savedStateHandleHolder = savedStateHandleHolder;
      initialize(savedStateHandleHolder);
    }

    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck makes the lifecycle a single object per retained component, so repeated
      // getActivityRetainedLifecycle() calls on the same component return the same instance.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call gives a new ActivityCBuilder, and every activity component built from it points
      // back at this retained component.
      return new ActivityCBuilder(singletonCImpl, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }
  }

  // Holds one provider field per app-wide dependency. The fields are package-visible so that
  // viewModels() and ActivityCImpl read them directly. All of them are assigned in initialize()
  // before the component is returned.
  static final class SingletonCImpl extends VpnApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    /**
     * Not wrapped in DoubleCheck: each get() reads the Application context held by
     * ApplicationContextModule, so no caching is needed.
     */
    Provider<Context> provideContextProvider;

    Provider<Application> provideApplicationProvider;

    Provider<TokenStorage> tokenStorageProvider;

    Provider<AppLockManager> appLockManagerProvider;

    Provider<AutoConnectManager> autoConnectManagerProvider;

    Provider<FavoriteServerManager> favoriteServerManagerProvider;

    Provider<LocaleManager> localeManagerProvider;

    Provider<ThemeManager> themeManagerProvider;

    Provider<AuthInterceptor> authInterceptorProvider;

    /**
     * Holds a DelegateFactory whose target is set later in initialize(); a get() before that
     * target is set throws.
     */
    Provider<CyberCompassApi> provideApiProvider;

    Provider<TokenRefreshAuthenticator> tokenRefreshAuthenticatorProvider;

    Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

    Provider<OkHttpClient> provideOkHttpClientProvider;

    Provider<Retrofit> provideRetrofitProvider;

    Provider<AppDatabase> provideDatabaseProvider;

    Provider<VpnKeyDao> provideVpnKeyDaoProvider;

    Provider<BrowserDao> provideBrowserDaoProvider;

    Provider<AuthRepository> authRepositoryProvider;

    Provider<EsimRepository> esimRepositoryProvider;

    Provider<PaymentRepository> paymentRepositoryProvider;

    Provider<VpnRepository> vpnRepositoryProvider;

    Provider<ConnectVpnUseCase> provideConnectVpnUseCaseProvider;

    Provider<GetKeysUseCase> provideGetKeysUseCaseProvider;

    Provider<PurchaseTariffUseCase> providePurchaseTariffUseCaseProvider;

    Provider<AdBlocker> adBlockerProvider;

    Provider<TorManager> torManagerProvider;

    /**
     * initialize() runs inside the constructor, so every provider field is set before any child
     * component can read it.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);
    }

    /**
     * Only wires providers; no dependency is constructed here. Each factory is given a field's
     * current value, so a provider must be assigned before the line that passes it on. Example:
     * the first get() on authRepositoryProvider builds CyberCompassApi. That builds Retrofit, then
     * OkHttpClient, then an AuthInterceptor and a TokenRefreshAuthenticator, which all draw the
     * one cached TokenStorage.
     */
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.provideContextProvider = ApplicationContextModule_ProvideContextFactory.create(applicationContextModuleParam);
      this.provideApplicationProvider = ApplicationContextModule_ProvideApplicationFactory.create(applicationContextModuleParam);
      this.tokenStorageProvider = DoubleCheck.provider(TokenStorage_Factory.create(provideContextProvider));
      this.appLockManagerProvider = DoubleCheck.provider(AppLockManager_Factory.create(provideContextProvider));
      this.autoConnectManagerProvider = DoubleCheck.provider(AutoConnectManager_Factory.create(provideContextProvider));
      this.favoriteServerManagerProvider = DoubleCheck.provider(FavoriteServerManager_Factory.create(provideContextProvider));
      this.localeManagerProvider = DoubleCheck.provider(LocaleManager_Factory.create(provideContextProvider));
      this.themeManagerProvider = DoubleCheck.provider(ThemeManager_Factory.create(provideContextProvider));
      // Unscoped, so each get() builds a new AuthInterceptor. In the code here only the cached
      // OkHttpClient provider asks for one, so in effect a single interceptor exists.
      this.authInterceptorProvider = AuthInterceptor_Factory.create(tokenStorageProvider);
      // The API is built on the client that holds the authenticator, which takes the API lazily:
      // the cycle is closed through a DelegateFactory.
      this.provideApiProvider = new DelegateFactory<>();
      // The authenticator's factory receives the DelegateFactory object itself, not an API
      // instance, so it can be created before the API exists. Any API lookup through it succeeds
      // only after setDelegate below.
      this.tokenRefreshAuthenticatorProvider = TokenRefreshAuthenticator_Factory.create(tokenStorageProvider, provideApiProvider);
      this.provideLoggingInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideLoggingInterceptorFactory.create());
      // The client is cached, so the interceptor and authenticator passed in are each built once,
      // on the first client request, and then shared by every call made through that client.
      this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(authInterceptorProvider, tokenRefreshAuthenticatorProvider, provideLoggingInterceptorProvider));
      this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(provideOkHttpClientProvider));
      // Fills the placeholder with the cached API provider. This has to come after the Retrofit
      // provider exists and before anything calls get() on provideApiProvider, which the
      // constructor's ordering ensures. A second setDelegate would throw.
      DelegateFactory.setDelegate(provideApiProvider, DoubleCheck.provider(NetworkModule_ProvideApiFactory.create(provideRetrofitProvider)));
      // One cached AppDatabase feeds both DAO providers, so VpnKeyDao and BrowserDao work on the
      // same database.
      this.provideDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabaseFactory.create(provideContextProvider));
      this.provideVpnKeyDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideVpnKeyDaoFactory.create(provideDatabaseProvider));
      this.provideBrowserDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideBrowserDaoFactory.create(provideDatabaseProvider));
      // The repositories read the API through provideApiProvider, whose delegate is now set. Each
      // repository is cached, so every view model gets the same AuthRepository, EsimRepository,
      // PaymentRepository and VpnRepository.
      this.authRepositoryProvider = DoubleCheck.provider(AuthRepository_Factory.create(provideApiProvider, tokenStorageProvider));
      this.esimRepositoryProvider = DoubleCheck.provider(EsimRepository_Factory.create(provideApiProvider));
      this.paymentRepositoryProvider = DoubleCheck.provider(PaymentRepository_Factory.create(provideApiProvider));
      this.vpnRepositoryProvider = DoubleCheck.provider(VpnRepository_Factory.create(provideApiProvider, provideVpnKeyDaoProvider));
      // The use cases wrap the cached VpnRepository. PurchaseTariffUseCase also takes the
      // PaymentRepository, so it sees the same repository instances that ShopViewModel receives
      // directly.
      this.provideConnectVpnUseCaseProvider = DoubleCheck.provider(AppModule_ProvideConnectVpnUseCaseFactory.create(vpnRepositoryProvider));
      this.provideGetKeysUseCaseProvider = DoubleCheck.provider(AppModule_ProvideGetKeysUseCaseFactory.create(vpnRepositoryProvider));
      this.providePurchaseTariffUseCaseProvider = DoubleCheck.provider(AppModule_ProvidePurchaseTariffUseCaseFactory.create(paymentRepositoryProvider, vpnRepositoryProvider));
      // AdBlocker and TorManager need only the Context. In this graph they are first requested by
      // the BrowserViewModel entry in viewModels().
      this.adBlockerProvider = DoubleCheck.provider(AdBlocker_Factory.create(provideContextProvider));
      this.torManagerProvider = DoubleCheck.provider(TorManager_Factory.create(provideContextProvider));
    }

    @Override
    public void injectVpnApplication(VpnApplication vpnApplication) {
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder, and every retained component built from it shares this
      // singleton component.
      return new ActivityRetainedCBuilder(this);
    }
  }
}
