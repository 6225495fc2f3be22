/*
 * Resolves every required child of the edit-information fragment's root view by id before
 * returning FragmentEditInformationBinding.bind(rootView). Each lookup either yields the view or
 * throws through missingView. The header and container includes are resolved to their roots and
 * bound with their own binding classes. The root itself must be a ConstraintLayout. The whole
 * check runs on each bind call, and BIND_FUNCTION is the public entry point to it.
 */
package app.credit.edit

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.R
import com.telnorio.ewano.util.view.LoadingButton
import com.google.android.material.card.MaterialCardView
import app.ui.binding.ContainerBinding
import com.telnorio.ewano.databinding.FragmentEditInformationBinding
import app.ui.binding.HeaderBinding

object EditInformationBindingFactory {

    /**
     * Function reference to the private bind. Callers that expect a (View) ->
     * FragmentEditInformationBinding can receive it without bind being exposed.
     */
    val BIND_FUNCTION: (View) -> FragmentEditInformationBinding = ::bind

    /**
     * Lookups run in the order written, and the first failure aborts the rest. A missing view
     * therefore reports only the earliest absent id in this sequence. The nested HeaderBinding and
     * ContainerBinding binds also run during this pass.
     */
    private fun bind(rootView: View): FragmentEditInformationBinding {
        // findChildViewById returns null for an absent id, and the elvis hands that case to
        // missingView. If the id exists but holds a different view type, the nullable cast throws
        // ClassCastException before missingView is reached.
        val btnSaveChanges: LoadingButton = ViewBindings.findChildViewById(rootView, R.id.btnSaveChanges) as LoadingButton?
            ?: missingView(rootView, R.id.btnSaveChanges)

        val buttonPanel: LinearLayout = ViewBindings.findChildViewById(rootView, R.id.buttonPanel) as LinearLayout?
            ?: missingView(rootView, R.id.buttonPanel)

        val cardBtnAddressCity: MaterialCardView = ViewBindings.findChildViewById(rootView, R.id.cardBtnAddressCity) as MaterialCardView?
            ?: missingView(rootView, R.id.cardBtnAddressCity)

        val cardBtnAddressState: MaterialCardView = ViewBindings.findChildViewById(rootView, R.id.cardBtnAddressState) as MaterialCardView?
            ?: missingView(rootView, R.id.cardBtnAddressState)

        val cardBtnIssueState: MaterialCardView = ViewBindings.findChildViewById(rootView, R.id.cardBtnIssueState) as MaterialCardView?
            ?: missingView(rootView, R.id.cardBtnIssueState)

        val cardBtnIssuerCity: MaterialCardView = ViewBindings.findChildViewById(rootView, R.id.cardBtnIssuerCity) as MaterialCardView?
            ?: missingView(rootView, R.id.cardBtnIssuerCity)

        // The include is fetched as a plain View because HeaderBinding.bind receives the included
        // layout's root rather than a typed child.
        val include: View = ViewBindings.findChildViewById(rootView, R.id.include)
            ?: missingView(rootView, R.id.include)

        val header = HeaderBinding.bind(include)

        val imgBtnAddressCity: ImageView = ViewBindings.findChildViewById(rootView, R.id.imgBtnAddressCity) as ImageView?
            ?: missingView(rootView, R.id.imgBtnAddressCity)

        val imgBtnAddressState: ImageView = ViewBindings.findChildViewById(rootView, R.id.imgBtnAddressState) as ImageView?
            ?: missingView(rootView, R.id.imgBtnAddressState)

        val imgBtnIssueState: ImageView = ViewBindings.findChildViewById(rootView, R.id.imgBtnIssueState) as ImageView?
            ?: missingView(rootView, R.id.imgBtnIssueState)

        val imgBtnIssuerCity: ImageView = ViewBindings.findChildViewById(rootView, R.id.imgBtnIssuerCity) as ImageView?
            ?: missingView(rootView, R.id.imgBtnIssuerCity)

        // Same pattern as the header: the included layout's root goes to ContainerBinding.bind.
        val lay: View = ViewBindings.findChildViewById(rootView, R.id.lay)
            ?: missingView(rootView, R.id.lay)

        val container = ContainerBinding.bind(lay)

        val spinnerAddressCity: TextView = ViewBindings.findChildViewById(rootView, R.id.spinnerAddressCity) as TextView?
            ?: missingView(rootView, R.id.spinnerAddressCity)

        val spinnerAddressState: TextView = ViewBindings.findChildViewById(rootView, R.id.spinnerAddressState) as TextView?
            ?: missingView(rootView, R.id.spinnerAddressState)

        val spinnerIssuerCity: TextView = ViewBindings.findChildViewById(rootView, R.id.spinnerIssuerCity) as TextView?
            ?: missingView(rootView, R.id.spinnerIssuerCity)

        val spinnerIssuerState: TextView = ViewBindings.findChildViewById(rootView, R.id.spinnerIssuerState) as TextView?
            ?: missingView(rootView, R.id.spinnerIssuerState)

        val textView20: TextView = ViewBindings.findChildViewById(rootView, R.id.textView20) as TextView?
            ?: missingView(rootView, R.id.textView20)

        val textView21: TextView = ViewBindings.findChildViewById(rootView, R.id.textView21) as TextView?
            ?: missingView(rootView, R.id.textView21)

        val textView22: TextView = ViewBindings.findChildViewById(rootView, R.id.textView22) as TextView?
            ?: missingView(rootView, R.id.textView22)

        val textView23: TextView = ViewBindings.findChildViewById(rootView, R.id.textView23) as TextView?
            ?: missingView(rootView, R.id.textView23)

        val textView24: TextView = ViewBindings.findChildViewById(rootView, R.id.textView24) as TextView?
            ?: missingView(rootView, R.id.textView24)

        // Non-nullable cast: a root of any other type throws ClassCastException here, after all
        // child lookups have passed.
        val root = rootView as ConstraintLayout

        return FragmentEditInformationBinding.bind(rootView)
    }

    /**
     * Declared as Nothing, so the elvis branches type-check as the non-null view type.
     * Resources.getResourceName renders the id as "package:type/entry" and throws
     * Resources.NotFoundException for an unknown id.
     */
    private fun missingView(rootView: View, viewId: Int): Nothing =
        throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(viewId)}")
}
