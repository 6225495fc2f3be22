/*
 * Builds a FragmentAddPlateBinding from an inflated root view by looking up each required child
 * view, and is exposed as one shared INSTANCE that acts as a function from View to binding. The
 * lookups run in a fixed chain of nested checks. Before each lookup, the resource ID it searches
 * for is stored in `id`. If any lookup returns null, control falls out of the nesting with `id`
 * naming the missing view, which the thrown exception reports. The binding is returned only when
 * every view is present.
 */
package addplate

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.ui.binding.ContainerBinding
import com.telnorio.ewano.databinding.FragmentAddPlateBinding
import app.ui.binding.HeaderBinding
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.ui.view.NationalCodeInputLayout
import com.telnorio.ewano.ui.view.NormalInputLayout
import com.telnorio.ewano.ui.view.VehiclePlateView
import com.telnorio.ewano.ui.view.VinInoutLayout
import com.telnorio.ewano.util.view.LoadingButton
import com.telnorio.ewano.util.view.MobileAndPhoneInput
import com.google.android.material.button.MaterialButton

// Function reference to FragmentAddPlateBinding.bind(View).
class AddPlateBindingFactory(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    Function1<View, FragmentAddPlateBinding> {

    override fun invoke(p0: View): FragmentAddPlateBinding {
        val view = p0
        // `id` always holds the ID being searched for, so on failure it names the first view not
        // found, and later assignments are never reached.
        var id = 2131362216
        // The FrameLayout here and the TextView further down must exist, or the method throws.
        // They are only checked for presence and are not passed to the binding.
        if (ViewBindings.findChildViewById<FrameLayout>(view, 2131362216) != null) {
            id = 2131362980
            val containerView = ViewBindings.findChildViewById<View>(view, 2131362980)
            if (containerView != null) {
                // The container and header views are each wrapped in their own binding via bind
                // before the chain continues.
                val container = ContainerBinding.bind(containerView)
                id = 2131363271
                val headerView = ViewBindings.findChildViewById<View>(view, 2131363271)
                if (headerView != null) {
                    val header = HeaderBinding.bind(headerView)
                    id = 2131363439
                    val nationalCodeInput = ViewBindings.findChildViewById<NationalCodeInputLayout>(view, 2131363439)
                    if (nationalCodeInput != null) {
                        id = 2131363600
                        val mobileInput = ViewBindings.findChildViewById<MobileAndPhoneInput>(view, 2131363600)
                        if (mobileInput != null) {
                            id = 2131363608
                            val plateView = ViewBindings.findChildViewById<VehiclePlateView>(view, 2131363608)
                            if (plateView != null) {
                                id = 2131363609
                                if (ViewBindings.findChildViewById<TextView>(view, 2131363609) != null) {
                                    id = 2131363992
                                    val submitButton = ViewBindings.findChildViewById<LoadingButton>(view, 2131363992)
                                    if (submitButton != null) {
                                        id = 2131364385
                                        val ownerNameInput = ViewBindings.findChildViewById<NormalInputLayout>(view, 2131364385)
                                        if (ownerNameInput != null) {
                                            id = 2131364407
                                            val vinInput = ViewBindings.findChildViewById<VinInoutLayout>(view, 2131364407)
                                            if (vinInput != null) {
                                                id = 2131364436
                                                val vinButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131364436)
                                                if (vinButton != null) {
                                                    // The root is cast to CoordinatorLayout, so a root
                                                    // of any other type throws ClassCastException here
                                                    // even when every child was found.
                                                    view as CoordinatorLayout
                                                    // Arguments must follow the binding constructor's
                                                    // parameter order: container, header, national code,
                                                    // mobile, plate, submit button, owner name, VIN
                                                    // input, VIN button.
                                                    return FragmentAddPlateBinding(
                                                        container, header, nationalCodeInput, mobileInput,
                                                        plateView, submitButton, ownerNameInput, vinInput,
                                                        vinButton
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
        // Reached only when a lookup failed. getResourceName turns the stored integer ID into its
        // resource name for the message.
        val message = "Missing required view with ID: " + view.resources.getResourceName(id)
        throw NullPointerException(message)
    }

    /**
     * A single shared instance whose constructor arguments describe the bind reference: arity 1,
     * owning class, method name and JVM signature.
     */
    companion object {
        @JvmField
        val INSTANCE = AddPlateBindingFactory(
            1,
            FragmentAddPlateBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/telnorio/ewano/databinding/FragmentAddPlateBinding;",
            0
        )
    }
}
