/*
 * Turns an inflated freeway tolls details view into its binding. Each required child is looked up
 * in a fixed order, and each lookup proceeds only if the previous one found a view. The first
 * missing ID stops the chain and is reported in a NullPointerException. One shared instance serves
 * as the bind function.
 */
package app.evrinex

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ContainerBinding
import app.ui.binding.FreewayTollsDetailsBinding
import app.ui.binding.HeaderBinding
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.view.AmountRialView
import com.telnorio.ewano.ui.view.VehiclePlateView
import com.telnorio.ewano.util.view.LoadingButton

// Binds the freeway tolls details layout, failing on the first missing child view
class FreewayTollsDetailsBinder(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : 
    (View) -> FreewayTollsDetailsBinding {

    companion object {
        /**
         * BINDER is one stateless instance, so every bind call can reuse it.
         */
        val BINDER = FreewayTollsDetailsBinder(1, FreewayTollsDetailsBinding::class.java, 
            "bind", "bind(Landroid/view/View;)Lcom/telnorio/ewano/databinding/FragmentFreewayTollsDetailsBinding;", 0)
    }

    /**
     * ViewBindings.findChildViewById searches below view and skips the root itself, so a root that
     * carries one of these IDs does not count as a match.
     */
    override fun invoke(view: View): FreewayTollsDetailsBinding {
        // id is assigned just before each lookup, so at the throw it still holds the ID that was
        // not found.
        var id: Int
        
        id = R.id.vehicleVolumeView
        // A view with this ID but another type throws ClassCastException here, not the
        // missing-view error.
        val vehicleVolumeView = ViewBindings.findChildViewById(view, id) as FrameLayout?
        if (vehicleVolumeView != null) {
            id = R.id.header
            val toolbarBinding = ViewBindings.findChildViewById<View>(view, id)
            if (toolbarBinding != null) {
                // The header's own child views are bound inside HeaderBinding.bind.
                val headerBinding = HeaderBinding.bind(toolbarBinding)
                
                id = R.id.main
                val viewSwitcherBinding = ViewBindings.findChildViewById<View>(view, id)
                if (viewSwitcherBinding != null) {
                    ContainerBinding.bind(viewSwitcherBinding)
                    
                    id = R.id.paySubmit
                    // Every check below is required, including those whose views the returned
                    // binding does not hold. A layout missing any one of them fails to bind.
                    val paySubmit = ViewBindings.findChildViewById(view, id) as LoadingButton?
                    if (paySubmit != null) {
                        id = R.id.payTollLinearLayout
                        val payPayLinearLayout = ViewBindings.findChildViewById(view, id) as LinearLayout?
                        if (payPayLinearLayout != null) {
                            id = R.id.plateView
                            val plateView = ViewBindings.findChildViewById(view, id) as VehiclePlateView?
                            if (plateView != null) {
                                id = R.id.penaltiesAmountLinearLayout
                                val priceContainer = ViewBindings.findChildViewById(view, id) as LinearLayout?
                                if (priceContainer != null) {
                                    id = R.id.penaltiesAmountView
                                    val totalPrice = ViewBindings.findChildViewById(view, id) as AmountRialView?
                                    if (totalPrice != null) {
                                        id = R.id.tollTextView
                                        val totalPriceTextView = ViewBindings.findChildViewById(view, id) as TextView?
                                        if (totalPriceTextView != null) {
                                            id = R.id.tollView
                                            val endPay = ViewBindings.findChildViewById(view, id) as AmountRialView?
                                            if (endPay != null) {
                                                // view28 and the two numbered text IDs must exist in
                                                // the layout under exactly these names, or binding
                                                // stops at them.
                                                id = R.id.view28
                                                val trailerView = ViewBindings.findChildViewById(view, id) as ConstraintLayout?
                                                if (trailerView != null) {
                                                    id = R.id.textView1115
                                                    val titleText = ViewBindings.findChildViewById(view, id) as TextView?
                                                    if (titleText != null) {
                                                        id = R.id.textView1202
                                                        val paySubmitText = ViewBindings.findChildViewById(view, id) as TextView?
                                                        if (paySubmitText != null) {
                                                            // The root must be a ConstraintLayout, or a
                                                            // ClassCastException is thrown after all the
                                                            // children were found.
                                                            val rootView = view as ConstraintLayout
                                                            // The arguments are positional, so their order must
                                                            // match the binding's constructor. Swapping the two
                                                            // AmountRialView arguments would still compile.
                                                            return FreewayTollsDetailsBinding(
                                                                vehicleVolumeView,
                                                                headerBinding,
                                                                paySubmit,
                                                                plateView,
                                                                priceContainer,
                                                                totalPrice,
                                                                endPay,
                                                                titleText,
                                                                paySubmitText
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        
        // The name comes from the last ID tried. For example, if paySubmit is absent, the message
        // ends with the full resource name of paySubmit.
        val resourceName = view.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
