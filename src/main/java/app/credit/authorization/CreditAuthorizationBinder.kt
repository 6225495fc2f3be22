/*
 * Turns an inflated credit authorization root view into its FragmentCreditAuthorizationBinding
 * after checking that each required child view exists. The lookups run in a fixed nested order,
 * and the id variable is set before each one. If a lookup returns null, control leaves every
 * nesting level and reaches the throw with the failing id still set. Callers use the shared
 * INSTANCE as a (View) -> binding function.
 */
package app.credit.authorization

import android.view.View
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telnorio.ewano.databinding.FragmentCreditAuthorizationBinding
import app.ui.binding.IncludedLayoutBinding
import com.telnorio.ewano.ui.view.BirthDayCertificateSerialNumberInputLayout
import com.telnorio.ewano.ui.view.NationalCodeCreditInputLayout
import com.telnorio.ewano.util.view.LoadingButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import androidx.viewbinding.ViewBindings

/**
 * Implements the function type, so INSTANCE can be passed wherever a function from View to
 * FragmentCreditAuthorizationBinding is expected.
 */
class CreditAuthorizationBinder(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : (View) -> FragmentCreditAuthorizationBinding {

    override fun invoke(p0: View): FragmentCreditAuthorizationBinding {
        // Looks up every required child view; the id of the first missing one is reported
        var id = 2131362266
        val birthDateEditText = ViewBindings.findChildViewById(p0, 2131362266) as TextInputEditText?
        if (birthDateEditText != null) {
            id = 2131362267
            if (ViewBindings.findChildViewById(p0, 2131362267) as RelativeLayout? != null) {
                id = 2131362980
                val includedView = ViewBindings.findChildViewById<View>(p0, 2131362980)
                if (includedView != null) {
                    // The included child is handed to its own binding class before the remaining
                    // top-level views are checked.
                    val includedBinding = IncludedLayoutBinding.bind(includedView)
                    id = 2131363267
                    val loadingButton = ViewBindings.findChildViewById(p0, 2131363267) as LoadingButton?
                    if (loadingButton != null) {
                        id = 2131363434
                        val nationalCodeLayout =
                            ViewBindings.findChildViewById(p0, 2131363434) as NationalCodeCreditInputLayout?
                        if (nationalCodeLayout != null) {
                            id = 2131363775
                            val scrollView = ViewBindings.findChildViewById(p0, 2131363775) as ScrollView?
                            if (scrollView != null) {
                                id = 2131363832
                                val serialNumberLayout =
                                    ViewBindings.findChildViewById(p0, 2131363832) as BirthDayCertificateSerialNumberInputLayout?
                                if (serialNumberLayout != null) {
                                    id = 2131364046
                                    if (ViewBindings.findChildViewById(p0, 2131364046) as TextInputLayout? != null) {
                                        id = 2131364112
                                        if (ViewBindings.findChildViewById(p0, 2131364112) as TextView? != null) {
                                            // Reached only when all nine lookups found their
                                            // views. The binding object itself comes from the
                                            // generated bind call on the same root.
                                            return FragmentCreditAuthorizationBinding.bind(p0)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the numeric id left by the last attempted lookup into its resource name for the
        // message. If that id has no resource entry, getResourceName throws
        // Resources.NotFoundException instead.
        val resourceName = p0.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * One shared instance serves every root view. The class has no fields, so one call cannot
         * affect another.
         */
        val INSTANCE = CreditAuthorizationBinder(
            1,
            FragmentCreditAuthorizationBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/telnorio/ewano/databinding/FragmentCreditAuthorizationBinding;",
            0
        )
    }
}
