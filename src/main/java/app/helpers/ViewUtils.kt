package app.helpers

import android.view.View

/** The view visibility helpers (ViewExtensionsKt) in the static call form some screens use. */
object ViewUtils {
    fun makeVisible(view: View) = view.makeVisible()

    fun makeInvisible(view: View) = view.makeInvisible()

    fun makeGone(view: View) = view.makeGone()
}
