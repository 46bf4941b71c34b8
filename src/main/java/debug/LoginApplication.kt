package debug

import dagger.hilt.android.HiltAndroidApp

/**
 * No overrides. All behaviour comes from CommonApplication; Hilt's component is the app's one.
 */
@HiltAndroidApp
class LoginApplication : Hilt_LoginApplication() {
}
