package android.support.v4.media.session

import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResultListener

/** Drops a screen's payment result listener once its result was handled, so a later result does not run it again. */
object SessionHelper {
    fun clearResultListener(fragment: Fragment) = fragment.clearFragmentResultListener("PAYMENT_CONFIRMED")
}
