package debug

import com.my.mymvvm.common.CommonApplication

/**
 * No overrides. All behaviour comes from CommonApplication.
 */
class HomeApplication : CommonApplication() {
}
