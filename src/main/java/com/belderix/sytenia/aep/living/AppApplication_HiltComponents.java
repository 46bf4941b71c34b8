/*
 * Defines a Dagger component tree for Hilt, with SingletonC as the root @Component and every other
 * nested abstract class as a @Subcomponent. Each nested module interface declares one subcomponent
 * as a child of whichever component installs it. It also binds Hilt's builder type for that level
 * to the child's generated Builder. The installs give this tree: SingletonC has the children
 * ActivityRetainedC and ServiceC, ActivityRetainedC has ActivityC and ViewModelC, and ActivityC
 * has FragmentC and ViewC. FragmentC has ViewWithFragmentC. Each component implements the
 * *_GeneratedInjector interfaces of the classes it injects, plus entry-point interfaces through
 * which Hilt's managers reach the next builder down.
 */
package com.belderix.sytenia.aep.living;

import com.lorlara.module.login.di.DILoginApiServiceModule;
import com.lorlara.module.login.view.activity.LoginActivity_GeneratedInjector;
import com.lorlara.module.login.view.activity.RegisterAndResetPasswordActivity_GeneratedInjector;
import com.lorlara.module.login.view.activity.ShowHtmlActivity_GeneratedInjector;
import com.lorlara.module.login.view.vm.LoginViewModel_HiltModules;
import com.lorlara.module.login.view.vm.RegisterAndResetPasswordViewModel_HiltModules;
import com.lorlara.module.splash.di.DISplashApiServiceModule;
import com.lorlara.module.splash.view.activity.SplashActivity_GeneratedInjector;
import com.lorlara.module.splash.view.vm.SplashViewModel_HiltModules;
import com.lorlara.module_device.DeviceFragment_GeneratedInjector;
import com.lorlara.module_hymain.HYMainFragment_GeneratedInjector;
import com.lorlara.module_intellect.IntellectFragment_GeneratedInjector;
import com.lorlara.module_my.MyFragment_GeneratedInjector;
import com.lorlara.module_store.StoreFragment_GeneratedInjector;
import com.belderix.sytenia.aep.living.page.ilopmain.MainActivity_GeneratedInjector;
import com.my.module.home.di.DIHomeNetServiceModule;
import com.my.module.home.view.activity.TransferSmallPackageActivity_GeneratedInjector;
import com.my.module.home.view.vm.MainViewModel_HiltModules;
import com.my.module.home.view.vm.TransferSmallPackageViewModel_HiltModules;
import com.my.module.jsbridge.activity.BridgeActivity_GeneratedInjector;
import com.my.module.jsbridge.activity.BridgeViewModel_HiltModules;
import com.my.module.jsbridge.jsbridge.BaseBridgeViewModel_HiltModules;
import com.my.module.jsbridge.jsbridge.di.DIBridgeApiServiceModule;
import com.my.mymvvm.base.mvvm.vm.EmptyViewModel_HiltModules;
import com.my.mymvvm.common.di.DINetworkModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class AppApplication_HiltComponents {
  /**
   * The private constructor blocks instantiation, because only the nested types are used.
   */
  private AppApplication_HiltComponents() {
  }

  /**
   * This is a leaf subcomponent with no modules and no injectors of its own. It becomes a child of
   * FragmentC because FragmentC installs ViewWithFragmentCBuilderModule.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Dagger generates the implementation of this builder, and ViewWithFragmentCBuilderModule
     * exposes it as ViewWithFragmentComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Injects the five fragments whose GeneratedInjector interfaces it implements. Because it
   * installs ViewWithFragmentCBuilderModule and implements
   * ViewWithFragmentComponentBuilderEntryPoint, ViewComponentManager can fetch the builder for
   * views created inside these fragments from here. A new injected fragment needs its
   * GeneratedInjector added to this list.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements DeviceFragment_GeneratedInjector,
      HYMainFragment_GeneratedInjector,
      IntellectFragment_GeneratedInjector,
      MyFragment_GeneratedInjector,
      StoreFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * This is a leaf child of ActivityC, installed through ViewCBuilderModule. It has no injectors,
   * so it only passes on the bindings of its ancestors.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Each BindsModule here pairs with a KeyModule of the same view model in ActivityRetainedC's
   * list, and both lists name the same eight view models. Adding a view model means updating both
   * lists. HiltViewModelFactory reaches the bindings these modules contribute through
   * ViewModelFactoriesEntryPoint.
   */
  @Subcomponent(
      modules = {
          BaseBridgeViewModel_HiltModules.BindsModule.class,
          BridgeViewModel_HiltModules.BindsModule.class,
          EmptyViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          RegisterAndResetPasswordViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          TransferSmallPackageViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Injects the eight activities listed. The second MainActivity injector comes from another
   * package, so it is fully qualified to avoid a clash with the imported one. The FragmentC and
   * ViewC builder modules installed here make fragments and views hosted by these activities
   * children of this component. The entry points let FragmentComponentManager and
   * ViewComponentManager obtain those builders.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements LoginActivity_GeneratedInjector,
      RegisterAndResetPasswordActivity_GeneratedInjector,
      ShowHtmlActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      com.my.module.home.view.activity.MainActivity_GeneratedInjector,
      TransferSmallPackageActivity_GeneratedInjector,
      BridgeActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityRetainedC declares this builder as its child through ActivityCBuilderModule, so each
    // ActivityC is built from an ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * The parent of both ActivityC and ViewModelC, so bindings installed here are visible to
   * activities, fragments, views and view models alike. ActivityComponentManager obtains the
   * ActivityC builder from it through ActivityComponentBuilderEntryPoint.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          BaseBridgeViewModel_HiltModules.KeyModule.class,
          BridgeViewModel_HiltModules.KeyModule.class,
          EmptyViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          RegisterAndResetPasswordViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          TransferSmallPackageViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * This leaf child of SingletonC implements no service injectors, so no service gets members
   * injected through it.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          DIBridgeApiServiceModule.class,
          DIHomeNetServiceModule.class,
          DILoginApiServiceModule.class,
          DINetworkModule.class,
          DISplashApiServiceModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements AppApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * ActivityC installs this module, which makes FragmentC its child.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * ActivityC installs this module, which makes ViewC its child.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module, which makes ViewModelC its child.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module, which makes ActivityC its child.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * SingletonC installs this module, which makes ActivityRetainedC a direct child of the root.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * SingletonC installs this module, which makes ServiceC a direct child of the root.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
