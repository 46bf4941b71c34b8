package debug;

import com.belderix.sytenia.aep.TouchProxyManager;
import com.belderix.sytenia.aep.living.DaggerAppApplication_HiltComponents_SingletonC;
import com.belderix.sytenia.aep.living.DemoApplication;
import com.belderix.sytenia.aep.living.utils.UserDeviceServer;
import com.my.mymvvm.common.CommonApplication;
import com.my.mymvvm.common.proxy.TouchProxyHelperKt;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import java.lang.Object;
import java.lang.Override;
import library.common.other.SharedPrefsUtil;

/**
 * A generated base class to be extended by the @dagger.hilt.android.HiltAndroidApp annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 * The module apps (HomeApplication, and LoginApplication and SplashApplication through their own
 * bases) share the app's one component, which holds every module's entry points; they have no
 * members to inject.
 */
public abstract class Hilt_HomeApplication extends CommonApplication implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerAppApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_HomeApplication.this))
          .build();
    }
  });

  @Override
  public void onCreate() {
    // the modules' screens reach each other through the touch proxies, which the app's manager
    // makes; the old smart-home side of them reads the preferences and calls the back end through
    // the app's clients: its Retrofit set-up (headers, token, signing) and the fog client
    TouchProxyHelperKt.setTouchProxyManager(new TouchProxyManager());
    SharedPrefsUtil.getInstance().initPreferences(this);
    super.onCreate();
    new DemoApplication().initNetworkConfig();
    UserDeviceServer.getInstance().init(this);
  }

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }
}
