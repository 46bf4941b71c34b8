/*
 * Wires the app's objects for Hilt: Builder makes the root component, which keeps the network and
 * API service modules and heads a tree of activity-retained, service, activity, fragment, view and
 * view-model components. Each child component keeps references to its parents so it can reach the
 * root's providers. Root providers are wrapped in DoubleCheck, so each OkHttp client, Retrofit and
 * API service is made once on first use and then shared, while view models and their repositories
 * are made anew on each request. Each SwitchingProvider picks its object by an integer id that
 * must match its switch case.
 */
package com.belderix.sytenia.aep.living;

import android.app.Activity;
import android.app.Service;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.belderix.sytenia.aep.living.page.ilopmain.MainActivity;
import com.lorlara.module.login.di.DILoginApiServiceModule;
import com.lorlara.module.login.di.DILoginApiServiceModule_ProvideLoginApiServiceFactory;
import com.lorlara.module.login.net.LoginApiService;
import com.lorlara.module.login.view.activity.LoginActivity;
import com.lorlara.module.login.view.activity.RegisterAndResetPasswordActivity;
import com.lorlara.module.login.view.activity.ShowHtmlActivity;
import com.lorlara.module.login.view.repo.LoginRepository;
import com.lorlara.module.login.view.repo.LoginRepository_Factory;
import com.lorlara.module.login.view.repo.LoginRepository_MembersInjector;
import com.lorlara.module.login.view.repo.RegisterAndResetPasswordRepository;
import com.lorlara.module.login.view.repo.RegisterAndResetPasswordRepository_Factory;
import com.lorlara.module.login.view.repo.RegisterAndResetPasswordRepository_MembersInjector;
import com.lorlara.module.login.view.vm.LoginViewModel;
import com.lorlara.module.login.view.vm.LoginViewModel_HiltModules;
import com.lorlara.module.login.view.vm.RegisterAndResetPasswordViewModel;
import com.lorlara.module.login.view.vm.RegisterAndResetPasswordViewModel_HiltModules;
import com.lorlara.module.splash.di.DISplashApiServiceModule;
import com.lorlara.module.splash.di.DISplashApiServiceModule_ProvideLoginApiServiceFactory;
import com.lorlara.module.splash.net.SplashApiService;
import com.lorlara.module.splash.view.activity.SplashActivity;
import com.lorlara.module.splash.view.repo.SplashRepository;
import com.lorlara.module.splash.view.repo.SplashRepository_Factory;
import com.lorlara.module.splash.view.repo.SplashRepository_MembersInjector;
import com.lorlara.module.splash.view.vm.SplashViewModel;
import com.lorlara.module.splash.view.vm.SplashViewModel_HiltModules;
import com.lorlara.module_device.DeviceFragment;
import com.lorlara.module_hymain.HYMainFragment;
import com.lorlara.module_intellect.IntellectFragment;
import com.lorlara.module_my.MyFragment;
import com.lorlara.module_store.StoreFragment;
import com.my.module.home.di.DIHomeNetServiceModule;
import com.my.module.home.di.DIHomeNetServiceModule_ProvideHomeApiServiceFactory;
import com.my.module.home.net.HomeApiService;
import com.my.module.home.view.activity.TransferSmallPackageActivity;
import com.my.module.home.view.repo.MainRepository;
import com.my.module.home.view.repo.MainRepository_Factory;
import com.my.module.home.view.repo.MainRepository_MembersInjector;
import com.my.module.home.view.repo.TransferSmallPackageRepository;
import com.my.module.home.view.repo.TransferSmallPackageRepository_Factory;
import com.my.module.home.view.repo.TransferSmallPackageRepository_MembersInjector;
import com.my.module.home.view.vm.MainViewModel;
import com.my.module.home.view.vm.MainViewModel_HiltModules;
import com.my.module.home.view.vm.TransferSmallPackageViewModel;
import com.my.module.home.view.vm.TransferSmallPackageViewModel_HiltModules;
import com.my.module.jsbridge.activity.BridgeActivity;
import com.my.module.jsbridge.activity.BridgeRepository;
import com.my.module.jsbridge.activity.BridgeRepository_Factory;
import com.my.module.jsbridge.activity.BridgeViewModel;
import com.my.module.jsbridge.activity.BridgeViewModel_HiltModules;
import com.my.module.jsbridge.jsbridge.BaseBridgeRepository;
import com.my.module.jsbridge.jsbridge.BaseBridgeRepository_Factory;
import com.my.module.jsbridge.jsbridge.BaseBridgeRepository_MembersInjector;
import com.my.module.jsbridge.jsbridge.BaseBridgeViewModel;
import com.my.module.jsbridge.jsbridge.BaseBridgeViewModel_HiltModules;
import com.my.module.jsbridge.jsbridge.di.DIBridgeApiServiceModule;
import com.my.module.jsbridge.jsbridge.di.DIBridgeApiServiceModule_ProvideBridgeApiServiceFactory;
import com.my.module.jsbridge.jsbridge.di.DIBridgeApiServiceModule_ProvideBridgePubServiceFactory;
import com.my.module.jsbridge.jsbridge.net.BridgeApiService;
import com.my.module.jsbridge.jsbridge.net.BridgeNoBaseUrlRequest;
import com.my.mymvvm.base.mvvm.vm.EmptyViewModel;
import com.my.mymvvm.base.mvvm.vm.EmptyViewModel_HiltModules;
import com.my.mymvvm.common.di.DINetworkModule;
import com.my.mymvvm.common.di.DINetworkModule_ProvideMainOkHttpClientFactory;
import com.my.mymvvm.common.di.DINetworkModule_ProvideMainRetrofitFactory;
import com.my.mymvvm.common.di.DINetworkModule_ProvideOkHttpClientFactory;
import com.my.mymvvm.common.di.DINetworkModule_ProvidePubRetrofitFactory;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The Dagger component of AppApplication_HiltComponents.SingletonC with its subcomponents, in the
 * form Dagger writes it (fast init: one SwitchingProvider per component). The network modules
 * carry no qualifiers: the API services take the main Retrofit on the main client, the public
 * request service the public Retrofit on the plain client.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppApplication_HiltComponents_SingletonC {
  // Holds nothing and is never instantiated; the only entry point is builder().
  private DaggerAppApplication_HiltComponents_SingletonC() {
  }

  // Each call gives a fresh Builder, and each build() on it gives a new, independent root
  // component with its own cached singletons.
  public static Builder builder() {
    return new Builder();
  }

  // Collects module instances for the root component. The application context module must be
  // supplied; each of the other five is optional and gets a default in build().
  public static final class Builder {
    /**
     * Required: build() throws if this was never set, because activities get the Application from
     * it.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Optional, like the other API and network module fields below. A set instance is used instead
     * of the new default module that build() would create.
     */
    private DIBridgeApiServiceModule dIBridgeApiServiceModule;

    private DIHomeNetServiceModule dIHomeNetServiceModule;

    private DILoginApiServiceModule dILoginApiServiceModule;

    private DINetworkModule dINetworkModule;

    private DISplashApiServiceModule dISplashApiServiceModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Rejects null at once, so a bad argument is caught at the call that passed it rather than
      // at build().
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder dIBridgeApiServiceModule(DIBridgeApiServiceModule dIBridgeApiServiceModule) {
      this.dIBridgeApiServiceModule = Preconditions.checkNotNull(dIBridgeApiServiceModule);
      return this;
    }

    public Builder dIHomeNetServiceModule(DIHomeNetServiceModule dIHomeNetServiceModule) {
      this.dIHomeNetServiceModule = Preconditions.checkNotNull(dIHomeNetServiceModule);
      return this;
    }

    public Builder dILoginApiServiceModule(DILoginApiServiceModule dILoginApiServiceModule) {
      this.dILoginApiServiceModule = Preconditions.checkNotNull(dILoginApiServiceModule);
      return this;
    }

    public Builder dINetworkModule(DINetworkModule dINetworkModule) {
      this.dINetworkModule = Preconditions.checkNotNull(dINetworkModule);
      return this;
    }

    public Builder dISplashApiServiceModule(DISplashApiServiceModule dISplashApiServiceModule) {
      this.dISplashApiServiceModule = Preconditions.checkNotNull(dISplashApiServiceModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op. For more, see https://dagger.dev/unused-modules.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * Builds a new root component. Each module left unset is created with its no-argument
     * constructor before the component is made.
     */
    public AppApplication_HiltComponents.SingletonC build() {
      // Throws when applicationContextModule() was never called, because no default exists for it.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (dIBridgeApiServiceModule == null) {
        // The default is used when the caller supplied no module; the same pattern repeats for the
        // other four.
        this.dIBridgeApiServiceModule = new DIBridgeApiServiceModule();
      }
      if (dIHomeNetServiceModule == null) {
        this.dIHomeNetServiceModule = new DIHomeNetServiceModule();
      }
      if (dILoginApiServiceModule == null) {
        this.dILoginApiServiceModule = new DILoginApiServiceModule();
      }
      if (dINetworkModule == null) {
        this.dINetworkModule = new DINetworkModule();
      }
      if (dISplashApiServiceModule == null) {
        this.dISplashApiServiceModule = new DISplashApiServiceModule();
      }
      // The modules are handed over here. SingletonCImpl sets up its providers in its constructor
      // but builds no client or service until one is first asked for.
      return new SingletonCImpl(applicationContextModule, dIBridgeApiServiceModule, dIHomeNetServiceModule, dILoginApiServiceModule, dINetworkModule, dISplashApiServiceModule);
    }
  }

  // Each build() makes a new activity-retained component, and each has its own lifecycle object.
  private static final class ActivityRetainedCBuilder implements AppApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public AppApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  // Collects the Activity for a new activity component; activity() must be called before build().
  private static final class ActivityCBuilder implements AppApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Null is rejected here; build() separately checks that this setter was called at all.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AppApplication_HiltComponents.ActivityC build() {
      // Covers a builder used without ever calling activity(): the setter's null check never ran,
      // so this check throws instead.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // The activity goes to ActivityCImpl, which keeps only its parent components and not the
      // activity itself.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Same shape as the activity builder, one level down: the fragment is required and is checked
  // twice, once for null and once for having been set.
  private static final class FragmentCBuilder implements AppApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public AppApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Builds the component for a view inside a fragment. It carries the whole chain of parents so
  // the new component can reach any of them.
  private static final class ViewWithFragmentCBuilder implements AppApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AppApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Builds the component for a view that belongs straight to an activity, so no fragment component
  // is involved.
  private static final class ViewCBuilder implements AppApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AppApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // The activity hands a new one of these to Hilt's view-model factory; build() requires the
  // SavedStateHandle to be set.
  private static final class ViewModelCBuilder implements AppApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // The handle is required, and a view-model component cannot be built without one.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public AppApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      // Only the root and retained components are passed down. View models can therefore reach
      // singletons and the retained scope, but nothing tied to a single activity instance.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
    }
  }

  // Builds a service component. The service must be set before build(), and only the root
  // component is passed on.
  private static final class ServiceCBuilder implements AppApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public AppApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Component for a view inside a fragment. It offers no bindings of its own and keeps only the
  // parent chain, not the view.
  private static final class ViewWithFragmentCImpl extends AppApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * A self reference named like the parent fields, so each component level can be passed on in
     * the same way.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  // Fragment-level component: it holds injection methods for the tab fragments, and takes its
  // view-model factory from its activity.
  private static final class FragmentCImpl extends AppApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * The body is empty, so injecting this fragment sets no fields here; the same holds for the
     * four fragments below.
     */
    @Override
    public void injectDeviceFragment(DeviceFragment deviceFragment) {
    }

    @Override
    public void injectHYMainFragment(HYMainFragment hyMainFragment) {
    }

    @Override
    public void injectIntellectFragment(IntellectFragment intellectFragment) {
    }

    @Override
    public void injectMyFragment(MyFragment myFragment) {
    }

    @Override
    public void injectStoreFragment(StoreFragment storeFragment) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments use their activity's factory, so a fragment sees the same set of view-model keys
      // as the activity.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Returns a fresh builder on each call, so each view component built from it is new.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  // Component for a view that belongs straight to an activity. Like the fragment-view component,
  // it binds nothing and keeps only its parents.
  private static final class ViewCImpl extends AppApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  // Activity-level component: it holds empty injection methods for the app's activities, the
  // view-model factory, and the builders for fragment, view and view-model components.
  private static final class ActivityCImpl extends AppApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * The body is empty; the activities below are likewise injected with nothing here.
     */
    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public void injectRegisterAndResetPasswordActivity(
        RegisterAndResetPasswordActivity registerAndResetPasswordActivity) {
    }

    @Override
    public void injectShowHtmlActivity(ShowHtmlActivity showHtmlActivity) {
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
    }

    /**
     * Two overloads share this name and differ only by parameter type: this one takes the imported
     * MainActivity, and the next one takes the home module's class.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void injectMainActivity(com.my.module.home.view.activity.MainActivity mainActivity) {
    }

    @Override
    public void injectTransferSmallPackageActivity(
        TransferSmallPackageActivity transferSmallPackageActivity) {
    }

    @Override
    public void injectBridgeActivity(BridgeActivity bridgeActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new factory on every call from three parts: the Application taken from the
      // context module, the eight view-model keys, and a fresh ViewModelCBuilder. Nothing here is
      // cached.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Eight keys, with the size set up front. They cover the same view models as the map in
      // ViewModelCImpl, so adding a view model means extending this set, that map and the switch
      // in its SwitchingProvider.
      return SetBuilder.<String>newSetBuilder(8).add(BaseBridgeViewModel_HiltModules.KeyModule.provide()).add(BridgeViewModel_HiltModules.KeyModule.provide()).add(EmptyViewModel_HiltModules.KeyModule.provide()).add(LoginViewModel_HiltModules.KeyModule.provide()).add(MainViewModel_HiltModules.KeyModule.provide()).add(RegisterAndResetPasswordViewModel_HiltModules.KeyModule.provide()).add(SplashViewModel_HiltModules.KeyModule.provide()).add(TransferSmallPackageViewModel_HiltModules.KeyModule.provide()).build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new builder each time, tied to this activity's retained component, so the view
      // models built from it share that retained scope.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each fragment of this activity gets its own component from a new builder.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // A view of this activity that sits outside any fragment gets its component from here.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  // View-model component, one per SavedStateHandle. It maps each view-model class name to a
  // provider that builds that view model together with a new repository.
  private static final class ViewModelCImpl extends AppApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * These providers are not cached: each get() builds a new view model, unlike the
     * DoubleCheck-wrapped providers of the root component.
     */
    private Provider<BaseBridgeViewModel> baseBridgeViewModelProvider;

    private Provider<BridgeViewModel> bridgeViewModelProvider;

    private Provider<EmptyViewModel> emptyViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<RegisterAndResetPasswordViewModel> registerAndResetPasswordViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<TransferSmallPackageViewModel> transferSmallPackageViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Runs before the constructor returns, so the provider fields are never null once the
      // component can be used.
      initialize(savedStateHandleParam);

    }

    /**
     * Each repository method makes a new instance through its factory and then fills its fields
     * with the shared API services; nothing is kept between calls.
     */
    private BaseBridgeRepository baseBridgeRepository() {
      return injectBaseBridgeRepository(BaseBridgeRepository_Factory.newInstance());
    }

    private BridgeRepository bridgeRepository() {
      return injectBridgeRepository(BridgeRepository_Factory.newInstance());
    }

    private RegisterAndResetPasswordRepository registerAndResetPasswordRepository() {
      return injectRegisterAndResetPasswordRepository(RegisterAndResetPasswordRepository_Factory.newInstance());
    }

    /**
     * The login repository's register repository is also new, so two login view models never share
     * repositories.
     */
    private LoginRepository loginRepository() {
      return injectLoginRepository(LoginRepository_Factory.newInstance());
    }

    private MainRepository mainRepository() {
      return injectMainRepository(MainRepository_Factory.newInstance());
    }

    private SplashRepository splashRepository() {
      return injectSplashRepository(SplashRepository_Factory.newInstance());
    }

    private TransferSmallPackageRepository transferSmallPackageRepository() {
      return injectTransferSmallPackageRepository(TransferSmallPackageRepository_Factory.newInstance());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // Ids 0 to 7 follow the order of the map below and must match the cases in
      // SwitchingProvider.get(); a wrong id would build a view model of the wrong type.
      this.baseBridgeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.bridgeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.emptyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.registerAndResetPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.transferSmallPackageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names. The raw Provider casts let each typed provider go
      // into the one map of Provider<ViewModel>; for example, the LoginViewModel key leads to
      // provider id 3.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(8).put("com.my.module.jsbridge.jsbridge.BaseBridgeViewModel", ((Provider) baseBridgeViewModelProvider)).put("com.my.module.jsbridge.activity.BridgeViewModel", ((Provider) bridgeViewModelProvider)).put("com.my.mymvvm.base.mvvm.vm.EmptyViewModel", ((Provider) emptyViewModelProvider)).put("com.lorlara.module.login.view.vm.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.my.module.home.view.vm.MainViewModel", ((Provider) mainViewModelProvider)).put("com.lorlara.module.login.view.vm.RegisterAndResetPasswordViewModel", ((Provider) registerAndResetPasswordViewModelProvider)).put("com.lorlara.module.splash.view.vm.SplashViewModel", ((Provider) splashViewModelProvider)).put("com.my.module.home.view.vm.TransferSmallPackageViewModel", ((Provider) transferSmallPackageViewModelProvider)).build();
    }

    private BaseBridgeRepository injectBaseBridgeRepository(BaseBridgeRepository instance) {
      // Both services come from the root's cached providers, so every bridge repository uses the
      // same API service and the same public request service.
      BaseBridgeRepository_MembersInjector.injectMApi(instance, singletonCImpl.provideBridgeApiServiceProvider.get());
      BaseBridgeRepository_MembersInjector.injectMPubApi(instance, singletonCImpl.provideBridgePubServiceProvider.get());
      return instance;
    }

    private BridgeRepository injectBridgeRepository(BridgeRepository instance) {
      // BridgeRepository is filled through BaseBridgeRepository's injector, with the same two
      // services as the base repository.
      BaseBridgeRepository_MembersInjector.injectMApi(instance, singletonCImpl.provideBridgeApiServiceProvider.get());
      BaseBridgeRepository_MembersInjector.injectMPubApi(instance, singletonCImpl.provideBridgePubServiceProvider.get());
      return instance;
    }

    private RegisterAndResetPasswordRepository injectRegisterAndResetPasswordRepository(
        RegisterAndResetPasswordRepository instance) {
      RegisterAndResetPasswordRepository_MembersInjector.injectMApi(instance, singletonCImpl.provideLoginApiServiceProvider.get());
      return instance;
    }

    private LoginRepository injectLoginRepository(LoginRepository instance) {
      // On the first request for this service, the root builds the main OkHttp client, then the
      // main Retrofit, then LoginApiService, and caches each one; later login repositories reuse
      // all three.
      LoginRepository_MembersInjector.injectMApi(instance, singletonCImpl.provideLoginApiServiceProvider.get());
      // The nested register repository gets the same LoginApiService instance, because that
      // provider is cached.
      LoginRepository_MembersInjector.injectMRegisterRep(instance, registerAndResetPasswordRepository());
      return instance;
    }

    private MainRepository injectMainRepository(MainRepository instance) {
      // MainRepository and TransferSmallPackageRepository both take the one shared HomeApiService.
      MainRepository_MembersInjector.injectMApi(instance, singletonCImpl.provideHomeApiServiceProvider.get());
      return instance;
    }

    private SplashRepository injectSplashRepository(SplashRepository instance) {
      SplashRepository_MembersInjector.injectMApi(instance, singletonCImpl.provideSplashApiServiceProvider.get());
      return instance;
    }

    private TransferSmallPackageRepository injectTransferSmallPackageRepository(
        TransferSmallPackageRepository instance) {
      TransferSmallPackageRepository_MembersInjector.injectMApi(instance, singletonCImpl.provideHomeApiServiceProvider.get());
      return instance;
    }

    /**
     * Builds the view model for its id on every get(). It holds the three components only so the
     * cases can call the repository methods above.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Chooses the switch case and stays fixed for the provider's life.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.my.module.jsbridge.jsbridge.BaseBridgeViewModel 
          // Each case makes a new repository through viewModelCImpl, so no two view models share
          // one.
          return (T) new BaseBridgeViewModel(viewModelCImpl.baseBridgeRepository());

          case 1: // com.my.module.jsbridge.activity.BridgeViewModel 
          // BridgeViewModel gets a BridgeRepository, not a BaseBridgeRepository.
          return (T) new BridgeViewModel(viewModelCImpl.bridgeRepository());

          case 2: // com.my.mymvvm.base.mvvm.vm.EmptyViewModel 
          // The only view model here that is built without a repository.
          return (T) new EmptyViewModel();

          case 3: // com.lorlara.module.login.view.vm.LoginViewModel 
          // LoginViewModel gets a login repository that carries its own register repository.
          return (T) new LoginViewModel(viewModelCImpl.loginRepository());

          case 4: // com.my.module.home.view.vm.MainViewModel 
          return (T) new MainViewModel(viewModelCImpl.mainRepository());

          case 5: // com.lorlara.module.login.view.vm.RegisterAndResetPasswordViewModel 
          // RegisterAndResetPasswordViewModel gets a register repository separate from the one
          // inside any login repository.
          return (T) new RegisterAndResetPasswordViewModel(viewModelCImpl.registerAndResetPasswordRepository());

          case 6: // com.lorlara.module.splash.view.vm.SplashViewModel 
          return (T) new SplashViewModel(viewModelCImpl.splashRepository());

          case 7: // com.my.module.home.view.vm.TransferSmallPackageViewModel 
          return (T) new TransferSmallPackageViewModel(viewModelCImpl.transferSmallPackageRepository());

          // Reached only if a provider is built with an id outside 0 to 7.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Component that lives across activity recreation. It holds one lifecycle object and hands out
  // builders for activity components that share it.
  private static final class ActivityRetainedCImpl extends AppApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck, so every caller of this component gets one lifecycle object, made on
     * the first request.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Id 0 is the only case this component's SwitchingProvider knows.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Every activity component built from here shares this retained component, and with it the
      // lifecycle object.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the same object on every call for this retained component.
      return provideActivityRetainedLifecycleProvider.get();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Any id other than 0 falls through to the AssertionError below.
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Service-level component: it binds nothing and keeps only the root component. The service
  // passed in is not stored.
  private static final class ServiceCImpl extends AppApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  // Root component: it keeps the modules from Builder and one cached provider for each client,
  // Retrofit and API service. Lower components reach these providers through their singletonCImpl
  // field.
  private static final class SingletonCImpl extends AppApplication_HiltComponents.SingletonC {
    /**
     * The modules are kept so the provider cases can call the module factory methods with them.
     */
    private final DINetworkModule dINetworkModule;

    private final DIBridgeApiServiceModule dIBridgeApiServiceModule;

    private final DIHomeNetServiceModule dIHomeNetServiceModule;

    private final DILoginApiServiceModule dILoginApiServiceModule;

    private final DISplashApiServiceModule dISplashApiServiceModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Two clients and two Retrofits: the main pair serves the API services, and the other pair
     * (plain client, public Retrofit) serves only the bridge's public request service.
     */
    private Provider<OkHttpClient> provideMainOkHttpClientProvider;

    private Provider<Retrofit> provideMainRetrofitProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> providePubRetrofitProvider;

    private Provider<BridgeApiService> provideBridgeApiServiceProvider;

    private Provider<BridgeNoBaseUrlRequest> provideBridgePubServiceProvider;

    private Provider<HomeApiService> provideHomeApiServiceProvider;

    private Provider<LoginApiService> provideLoginApiServiceProvider;

    private Provider<SplashApiService> provideSplashApiServiceProvider;

    /**
     * ActivityCImpl needs this to get the Application for the view-model factory.
     */
    private final ApplicationContextModule applicationContextModule;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        DIBridgeApiServiceModule dIBridgeApiServiceModuleParam,
        DIHomeNetServiceModule dIHomeNetServiceModuleParam,
        DILoginApiServiceModule dILoginApiServiceModuleParam, DINetworkModule dINetworkModuleParam,
        DISplashApiServiceModule dISplashApiServiceModuleParam) {
      // Stored before initialize runs, although the providers read the modules only later, inside
      // get().
      this.applicationContextModule = applicationContextModuleParam;
      this.dINetworkModule = dINetworkModuleParam;
      this.dIBridgeApiServiceModule = dIBridgeApiServiceModuleParam;
      this.dIHomeNetServiceModule = dIHomeNetServiceModuleParam;
      this.dILoginApiServiceModule = dILoginApiServiceModuleParam;
      this.dISplashApiServiceModule = dISplashApiServiceModuleParam;
      // The providers are created here but build nothing yet; each object is made on its first
      // get().
      initialize(applicationContextModuleParam, dIBridgeApiServiceModuleParam, dIHomeNetServiceModuleParam, dILoginApiServiceModuleParam, dINetworkModuleParam, dISplashApiServiceModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final DIBridgeApiServiceModule dIBridgeApiServiceModuleParam,
        final DIHomeNetServiceModule dIHomeNetServiceModuleParam,
        final DILoginApiServiceModule dILoginApiServiceModuleParam,
        final DINetworkModule dINetworkModuleParam,
        final DISplashApiServiceModule dISplashApiServiceModuleParam) {
      // Each provider reads the other provider fields only inside get(), so every field must be
      // set before the first get(). The order puts each client ahead of the Retrofit built on it.
      // Ids do not follow field order: the main Retrofit is 0 and its client is 1.
      this.provideMainOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 1));
      this.provideMainRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 0));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 3));
      this.providePubRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 2));
      // Services 4 to 8 each take a Retrofit from the providers above, which is either already
      // built or built on demand.
      this.provideBridgeApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<BridgeApiService>(singletonCImpl, 4));
      this.provideBridgePubServiceProvider = DoubleCheck.provider(new SwitchingProvider<BridgeNoBaseUrlRequest>(singletonCImpl, 5));
      this.provideHomeApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<HomeApiService>(singletonCImpl, 6));
      this.provideLoginApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<LoginApiService>(singletonCImpl, 7));
      this.provideSplashApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<SplashApiService>(singletonCImpl, 8));
    }

    /**
     * The body is empty, so the application class gets no fields injected here.
     */
    @Override
    public void injectAppApplication(AppApplication appApplication) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Always an empty set, so nothing in this graph supplies a value for that flag.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Returns a fresh builder each time, so each activity-retained component is separate and has
      // its own lifecycle object.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Builds the root's objects by id. Each provider that wraps it is a DoubleCheck, so each case
     * runs at most once per root component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Dependencies are fetched through the cached providers. For example, asking first for
        // LoginApiService (7) builds the main OkHttp client (1) and then the main Retrofit (0),
        // and a later HomeApiService (6) reuses that Retrofit.
        switch (id) {
          case 0: // retrofit2.Retrofit (main)
          // The main Retrofit is built on the main OkHttp client. The pairing comes from which
          // provider field is read here, not from qualifiers.
          return (T) DINetworkModule_ProvideMainRetrofitFactory.provideMainRetrofit(singletonCImpl.dINetworkModule, singletonCImpl.provideMainOkHttpClientProvider.get());

          case 1: // okhttp3.OkHttpClient (main)
          // The main client is made from the network module alone.
          return (T) DINetworkModule_ProvideMainOkHttpClientFactory.provideMainOkHttpClient(singletonCImpl.dINetworkModule);

          case 2: // retrofit2.Retrofit (public)
          // The public Retrofit is built on the plain client, not on the main one.
          return (T) DINetworkModule_ProvidePubRetrofitFactory.providePubRetrofit(singletonCImpl.dINetworkModule, singletonCImpl.provideOkHttpClientProvider.get());

          case 3: // okhttp3.OkHttpClient (plain)
          return (T) DINetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.dINetworkModule);

          case 4: // com.my.module.jsbridge.jsbridge.net.BridgeApiService 
          // The bridge API service comes from the main Retrofit.
          return (T) DIBridgeApiServiceModule_ProvideBridgeApiServiceFactory.provideBridgeApiService(singletonCImpl.dIBridgeApiServiceModule, singletonCImpl.provideMainRetrofitProvider.get());

          case 5: // com.my.module.jsbridge.jsbridge.net.BridgeNoBaseUrlRequest 
          // The bridge's public request service is the only object built from the public Retrofit.
          return (T) DIBridgeApiServiceModule_ProvideBridgePubServiceFactory.provideBridgePubService(singletonCImpl.dIBridgeApiServiceModule, singletonCImpl.providePubRetrofitProvider.get());

          case 6: // com.my.module.home.net.HomeApiService 
          return (T) DIHomeNetServiceModule_ProvideHomeApiServiceFactory.provideHomeApiService(singletonCImpl.dIHomeNetServiceModule, singletonCImpl.provideMainRetrofitProvider.get());

          case 7: // com.lorlara.module.login.net.LoginApiService 
          // The login service also uses the main Retrofit, as does the splash service below.
          return (T) DILoginApiServiceModule_ProvideLoginApiServiceFactory.provideLoginApiService(singletonCImpl.dILoginApiServiceModule, singletonCImpl.provideMainRetrofitProvider.get());

          case 8: // com.lorlara.module.splash.net.SplashApiService 
          // The splash service is made by the splash module's factory method named
          // provideLoginApiService, using that module instance.
          return (T) DISplashApiServiceModule_ProvideLoginApiServiceFactory.provideLoginApiService(singletonCImpl.dISplashApiServiceModule, singletonCImpl.provideMainRetrofitProvider.get());

          // Reached only for an id outside 0 to 8.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
