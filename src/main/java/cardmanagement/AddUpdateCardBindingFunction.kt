/*
 * Turns an inflated add/update card root view into its FragmentAddUpdateCardBinding, and the
 * object itself serves as a (View) -> binding function. The lookups run one after another, and
 * each requires its view to exist, so the first missing one stops the call with a
 * NullPointerException naming that view's resource. Once every view is found, the root is cast to
 * ConstraintLayout and the private helper builds the binding from that root.
 */
package cardmanagement

import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.FragmentAddUpdateCardBinding
import app.ui.binding.HeaderBinding2
import com.telnorio.ewano.ui.view.BankCardInputLayout
import com.telnorio.ewano.ui.view.GenericTextFiled
import com.telnorio.ewano.util.view.LoadingButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Binds the add/update card layout; fails with the resource name of the first missing view.
 */
object AddUpdateCardBindingFunction : (View) -> FragmentAddUpdateCardBinding {
    override fun invoke(p1: View): FragmentAddUpdateCardBinding {
        // id always holds the id of the lookup in progress. Each line reassigns it only after its
        // view was found, so a failure reports the id that failed rather than the next one.
        var id = 2131362399
        val inputCardNumber = p1.findViewById<BankCardInputLayout>(id) ?: throw NullPointerException("Missing required view with ID: ".plus(p1.resources.getResourceName(id))); id = 2131362417
        val textField = p1.findViewById<GenericTextFiled>(id) ?: throw NullPointerException("Missing required view with ID: ".plus(p1.resources.getResourceName(id))); id = 2131362858
        val inputPostcode = p1.findViewById<TextInputEditText>(id) ?: throw NullPointerException("Missing required view with ID: ".plus(p1.resources.getResourceName(id))); id = 2131362859
        val inputLayoutPostcode = p1.findViewById<TextInputLayout>(id) ?: throw NullPointerException("Missing required view with ID: ".plus(p1.resources.getResourceName(id))); id = 2131362980
        // The toolbar is found as a plain View and wrapped by HeaderBinding2.bind before the next
        // id is set.
        val toolbar = p1.findViewById<View>(id) ?: throw NullPointerException("Missing required view with ID: ".plus(p1.resources.getResourceName(id))); val toolbarBinding = HeaderBinding2.bind(toolbar); id = 2131363760
        val saveBtn = p1.findViewById<LoadingButton>(id) ?: throw NullPointerException("Missing required view with ID: ".plus(p1.resources.getResourceName(id))); id = R.id.scrollViewAddCard
        val scrollViewAddCard = p1.findViewById<ScrollView>(id) ?: throw NullPointerException("Missing required view with ID: ".plus(p1.resources.getResourceName(id))); id = R.id.tvTitle
        val tvTitle = p1.findViewById<TextView>(id) ?: throw NullPointerException("Missing required view with ID: ".plus(p1.resources.getResourceName(id)))
        // If the root is not a ConstraintLayout this cast throws ClassCastException; after it, p1
        // is smart-cast for the call below.
        p1 as ConstraintLayout
        return FragmentAddUpdateCardBinding(p1, inputCardNumber, textField, inputPostcode, inputLayoutPostcode, toolbarBinding, saveBtn, tvTitle)
    }
}

/**
 * The form's binding from the views this binder found: the generated binding takes its own views from the
 * same root (the layout's ids), so the found views only had to exist.
 */
private fun FragmentAddUpdateCardBinding(root: ConstraintLayout, cardNumber: BankCardInputLayout, textField: GenericTextFiled,
    postcode: TextInputEditText, postcodeLayout: TextInputLayout, header: HeaderBinding2, saveBtn: LoadingButton, title: TextView) =
    FragmentAddUpdateCardBinding.bind(root)
