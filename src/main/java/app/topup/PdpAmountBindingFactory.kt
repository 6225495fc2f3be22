/*
 * Builds FragmentTopupCustomPdpAmountBinding from an inflated view by looking up the required
 * children by id in a fixed order. It throws on the first child that is missing. The header and
 * container children are wrapped in their own nested bindings. Two TextView ids and the
 * button-container id are only checked for presence and are not passed to the binding. The class
 * holds no state, so one shared instance is exposed as BINDER.
 */
package app.topup

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ContainerBinding
import com.telnorio.ewano.databinding.FragmentTopupCustomPdpAmountBinding
import app.ui.binding.HeaderBinding
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.ui.view.ChargeAmountInputLayout
import com.telnorio.ewano.util.view.LoadingButton

class PdpAmountBindingFactory : (View) -> FragmentTopupCustomPdpAmountBinding {
    /**
     * The root must be a ConstraintLayout. The cast below throws ClassCastException only after the
     * first seven lookups have succeeded. For example, if the amount input is missing, id still
     * holds the second id, and the exception names that resource.
     */
    override fun invoke(view: View): FragmentTopupCustomPdpAmountBinding {
        // Tracks the id being looked up so the failure names the missing view.
        var id = 2131362133
        val amountText = ViewBindings.findChildViewById(view, 2131362133) as TextView?
        if (amountText != null) {
            id = 2131362136
            val amountInput = ViewBindings.findChildViewById(view, 2131362136) as ChargeAmountInputLayout?
            if (amountInput != null) {
                id = 2131362728
                if (ViewBindings.findChildViewById(view, 2131362728) as TextView? != null) {
                    id = 2131362980
                    val headerView: View? = ViewBindings.findChildViewById(view, 2131362980)
                    if (headerView != null) {
                        val header = HeaderBinding.bind(headerView)
                        id = 2131363043
                        val headerImage = ViewBindings.findChildViewById(view, 2131363043) as ImageView?
                        if (headerImage != null) {
                            id = 2131363271
                            val containerView: View? = ViewBindings.findChildViewById(view, 2131363271)
                            if (containerView != null) {
                                val container = ContainerBinding.bind(containerView)
                                id = 2131363540
                                val payBtn = ViewBindings.findChildViewById(view, 2131363540) as LoadingButton?
                                if (payBtn != null) {
                                    id = 2131363597
                                    val payText = ViewBindings.findChildViewById(view, 2131363597) as TextView?
                                    if (payText != null) {
                                        // Done before the last two presence checks, so a root of
                                        // the wrong type fails here even when those views are
                                        // missing.
                                        val root = view as ConstraintLayout
                                        id = 2131363831
                                        val buttonContainer: View? = ViewBindings.findChildViewById(view, 2131363831)
                                        if (buttonContainer != null) {
                                            id = 2131364458
                                            if (ViewBindings.findChildViewById(view, 2131364458) as TextView? != null) {
                                                return FragmentTopupCustomPdpAmountBinding(
                                                    amountText,
                                                    amountInput,
                                                    header,
                                                    headerImage,
                                                    container,
                                                    payBtn,
                                                    payText,
                                                    root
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
        // getResourceName throws Resources.NotFoundException if the id is unknown to the view's
        // resources. Otherwise it returns a name of the form package:type/entry.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * Makes BINDER a static field of PdpAmountBindingFactory for Java callers.
         */
        @JvmField
        val BINDER: PdpAmountBindingFactory = PdpAmountBindingFactory()
    }
}
