package viewhelpers

import android.view.View
import android.view.ViewTreeObserver

object ViewHelper {
    /** Registers the listener for the next layout pass of the view's tree. */
    @JvmStatic
    fun setListener(view: View, listener: ViewTreeObserver.OnGlobalLayoutListener) {
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }
}
