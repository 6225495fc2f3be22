package app.helpers

import android.view.View

/** Hides the view that a closing reveal shrank (HideOnAnimationEndListener). */
object ViewAnimations {
    /** The visibility hide gives the view. */
    @JvmField
    val mode = View.GONE

    @JvmStatic
    fun hide(view: View) {
        view.visibility = mode
    }
}
