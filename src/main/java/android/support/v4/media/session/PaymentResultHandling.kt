package android.support.v4.media.session

import androidx.fragment.app.Fragment

/** Drops a screen's payment result listener once its result was handled (SessionHelper.clearResultListener). */
object PaymentResultHandling {
    fun onResultHandled(fragment: Fragment) = SessionHelper.clearResultListener(fragment)
}
