// Stand-in for androidx.core:core-splashscreen (not served here): the app only installs the splash
// screen before its content view, and with no splash theme to leave, installing changes nothing.
package androidx.core.splashscreen

import android.app.Activity

class SplashScreen private constructor(val activity: Activity) {
    companion object {
        @JvmStatic
        fun Activity.installSplashScreen(): SplashScreen = SplashScreen(this)
    }
}
