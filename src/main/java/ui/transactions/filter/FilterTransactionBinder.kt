/*
 * Turns the inflated filter-transactions layout into a FilterTransactionsBinding. Each child is
 * fetched by ID, and a missing one raises a NullPointerException naming its resource. The
 * back_button_nav child is wrapped by AddressSectionBinding. Three children are fetched only to
 * confirm they exist. The rest go straight into the binding's constructor once the root is
 * confirmed to be a ConstraintLayout.
 */
package ui.transactions.filter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AddressSectionBinding
import app.ui.binding.FilterTransactionsBinding
import com.telnorio.ewano.R
import com.telnorio.ewano.util.view.LoadingButton
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import androidx.viewbinding.ViewBindings

/**
 * This object can be used as a (View) -> FilterTransactionsBinding function value as well as
 * called directly.
 */
object FilterTransactionBinder : (View) -> FilterTransactionsBinding {
    override fun invoke(view: View): FilterTransactionsBinding {
        // The nullable cast throws ClassCastException if apply_button exists but is not a
        // LoadingButton. Only an absent ID reaches the NullPointerException branch.
        val applyButton = ViewBindings.findChildViewById(view, R.id.apply_button) as LoadingButton?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.apply_button)))
        // This is a presence check only. delay_divider is matched as any View, so its type is not
        // constrained.
        ViewBindings.findChildViewById(view, R.id.delay_divider) as View?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.delay_divider)))
        val endDateInput = ViewBindings.findChildViewById(view, R.id.end_date_input) as TextInputEditText?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.end_date_input)))
        val startDateInput = ViewBindings.findChildViewById(view, R.id.start_date_input) as TextInputEditText?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.start_date_input)))
        val endDateLayout = ViewBindings.findChildViewById(view, R.id.end_date_layout) as TextInputLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.end_date_layout)))
        val startDateLayout = ViewBindings.findChildViewById(view, R.id.start_date_layout) as TextInputLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.start_date_layout)))
        // The back button's included layout is wrapped by AddressSectionBinding, so the binding
        // holds that sub-binding rather than the raw view.
        val backButtonNav = AddressSectionBinding.bind(
            ViewBindings.findChildViewById(view, R.id.back_button_nav) as View?
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.back_button_nav)))
        )
        // Like delay_divider and tv_end_date_title, status_title_tv is only checked for presence
        // and is left out of the binding.
        ViewBindings.findChildViewById(view, R.id.status_title_tv) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.status_title_tv)))
        val statusChipGroup = ViewBindings.findChildViewById(view, R.id.status_chip_group) as ChipGroup?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.status_chip_group)))
        ViewBindings.findChildViewById(view, R.id.tv_end_date_title) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tv_end_date_title)))
        val tvStartDateTitle = ViewBindings.findChildViewById(view, R.id.tv_start_date_title) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tv_start_date_title)))
        val typeRv = ViewBindings.findChildViewById(view, R.id.type_rv) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.type_rv)))
        // The root of the layout must be a ConstraintLayout
        view as ConstraintLayout
        // Arguments are positional, so their order must follow the FilterTransactionsBinding
        // constructor. Swapping two views of the same type, such as the two date inputs, would
        // still compile but would bind them the wrong way round.
        return FilterTransactionsBinding(
            applyButton,
            endDateInput,
            startDateInput,
            endDateLayout,
            startDateLayout,
            backButtonNav,
            statusChipGroup,
            tvStartDateTitle,
            typeRv,
        )
    }
}
