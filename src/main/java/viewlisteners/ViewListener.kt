package viewlisteners

import android.view.View
import android.view.ViewTreeObserver

/** Runs once: after the first layout of the view it removes itself from the view's tree. */
class ViewListener(private val view: View) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
