package unnamed

import android.os.Build
import android.view.WindowManager
import androidx.fragment.app.Fragment
import java.util.WeakHashMap

/** Android 13 (API 33) or newer: receivers are registered with an export flag. */
fun isTiramisuOrAbove(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

/** Android 14 (API 34) or newer. */
fun isUpsideDownCakeOrAbove(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE

/** The activity's soft-input mode before a sheet changed it, per sheet. */
private val savedSoftInputModes = WeakHashMap<Fragment, Int>()

/**
 * Lets the keyboard resize the window while [fragment] (an OTP sheet) is shown, so the code field
 * and its button stay above the keyboard; [restoreWindowSettings] puts the old mode back.
 */
fun applyWindowSettings(fragment: Fragment) {
    val window = fragment.activity?.window ?: return
    savedSoftInputModes[fragment] = window.attributes.softInputMode
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}

/** The soft-input mode the activity had before [applyWindowSettings] for [fragment]. */
fun restoreWindowSettings(fragment: Fragment) {
    val mode = savedSoftInputModes.remove(fragment) ?: return
    fragment.activity?.window?.setSoftInputMode(mode)
}
