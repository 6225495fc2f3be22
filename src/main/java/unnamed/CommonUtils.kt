package unnamed

import android.os.Build
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.helpers.hideKeyboardInFragment
import app.helpers.showKeyboardInFragmentActivity

/** Small platform and fragment helpers the plate OTP screen calls in static form. */
object CommonUtils {

    /** registerReceiver takes a flags argument from Android 8.0 (API 26) on. */
    fun canUseReceiverFlags(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    /** From Android 13 (API 33) a receiver must say whether it is exported. */
    fun shouldExportReceiver(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboardInFragment()

    fun showKeyboard(fragment: Fragment) = fragment.showKeyboardInFragmentActivity()

    fun lifecycleScopeOf(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope
}
