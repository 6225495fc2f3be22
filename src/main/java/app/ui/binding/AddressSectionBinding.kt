package app.ui.binding

import android.view.View

/**
 * The binding several included sections share (toolbar, form footer, address section, progress):
 * their binders check the section's own children and keep this as its binding. The credit badge
 * row keeps its card and label in it (kind 7), and the fingerprint callback reads its
 * authentication listener from [listener].
 */
class AddressSectionBinding(
    @JvmField val rootView: View,
    @JvmField val firstView: Any?,
    @JvmField val secondView: Any?,
    @JvmField val kind: Int
) {
    @JvmField
    var listener: Any? = null

    val root: View get() = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): AddressSectionBinding = AddressSectionBinding(rootView, null, null, 0)
    }
}
