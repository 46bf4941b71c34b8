package debug

import com.belderix.sytenia.aep.TouchProxyManager
import com.my.mymvvm.common.proxy.touchProxyManager
import dagger.hilt.android.HiltAndroidApp
import library.common.other.SharedPrefsUtil

/**
 * All behaviour comes from CommonApplication; Hilt's component is the app's one.
 */
@HiltAndroidApp
class LoginApplication : Hilt_LoginApplication() {
    override fun onCreate() {
        // the modules' screens reach each other through the touch proxies, which the app's manager
        // makes; the old smart-home side of them reads the preferences
        touchProxyManager = TouchProxyManager()
        SharedPrefsUtil.getInstance().initPreferences(this)
        super.onCreate()
    }
}
