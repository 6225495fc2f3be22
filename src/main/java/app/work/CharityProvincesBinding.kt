package app.work

import android.view.View

/**
 * Binding of a one-view item layout: the inflated root is itself the text view, so it fills both
 * slots. kind tells which item layout it was made for.
 */
class CharityProvincesBinding(val kind: Int, val root: View, val textView: View) {
    /** The text view, as the list adapters name it. */
    val titleView: View get() = textView

    /** The root, as the list adapters name it. */
    val rootView: View get() = root
}
