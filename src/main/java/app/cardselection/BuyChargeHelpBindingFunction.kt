/*
 * Builds the view binding for the buy-charge help bottom sheet from its root view. It looks up the
 * drag-handle header, the list and the list label in that order and stops at the first one
 * missing. Each lookup first stores its id, so the error names the view that was not found.
 */
package app.cardselection

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.BottomSheetBuyChargeHelpBinding
import com.telnorio.ewano.databinding.ViewBottomSheetHeaderBinding
import androidx.viewbinding.ViewBindings

object BuyChargeHelpBindingFunction : Function1<View, BottomSheetBuyChargeHelpBinding> {
    override fun invoke(rootView: View): BottomSheetBuyChargeHelpBinding {
        var id: Int
        // Declared to return the binding type so it can be the final return expression, but it
        // always throws.
        fun missingId(name: String): BottomSheetBuyChargeHelpBinding =
            throw NullPointerException("Missing required view with ID: ".plus(name))
        id = R.id.drag_handle
        val header = ViewBindings.findChildViewById<View>(rootView, id)
        if (header != null) {
            val dragHandle = ViewBottomSheetHeaderBinding.bind(header)
            id = R.id.list
            val list = ViewBindings.findChildViewById(rootView, id) as RecyclerView?
            if (list != null) {
                id = R.id.list_label
                val listLabel = ViewBindings.findChildViewById(rootView, id) as TextView?
                if (listLabel != null) {
                    // The root is cast to ConstraintLayout, so a root of any other type throws
                    // ClassCastException.
                    return BottomSheetBuyChargeHelpBinding(rootView as ConstraintLayout, dragHandle, listLabel, list)
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the list is absent, id is
        // still R.id.list and the message ends with that resource's name.
        return missingId(rootView.resources.getResourceName(id))
    }
}
