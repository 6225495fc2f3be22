package navigation

import android.support.v4.media.session.SessionHelper
import androidx.fragment.app.Fragment

/** A config screen's end of a payment: its payment result listener is dropped once the result was handled. */
object FragmentNavigation {
    fun closeFragment(fragment: Fragment) = SessionHelper.clearResultListener(fragment)
}
