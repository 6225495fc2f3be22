/*
 * Checks that a layout's view tree holds every required child, each with the expected view type,
 * before handing the root to ChildOfDebtsBinding.bind. bind looks up each ID through a typed
 * helper that wraps ViewBindings.findChildViewById. The first ID that comes back null goes to
 * missing, which throws, so the IDs after it are never checked. BINDING_FACTORY exposes bind as a
 * plain function value.
 */
package app.debtpayment.async

import android.view.View
import android.widget.LinearLayout

import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.telnorio.ewano.databinding.ChildOfDebtsBinding

import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.view.MultiStateToggleImageView

import android.widget.TextView

object ChildOfDebtsBindingFactory {

    /**
     * Runs the lookups in a fixed order, then casts the root. An absent view throws
     * NullPointerException, and a view of the wrong type throws ClassCastException from the
     * helper's cast.
     */
    fun bind(view: View): ChildOfDebtsBinding {
        // The result is not stored; this lookup only makes bind fail when the bottom filter layout
        // is absent.
        view.findOptionalLinearLayout(R.id.bottomCompositeFilterLayout)
            ?: missing(view, R.id.bottomCompositeFilterLayout)

        val vmTabLayoutCompat =
            view.findOptionalAppCompatImageView(R.id.filterCloseImageView)
                ?: missing(view, R.id.filterCloseImageView)

        val matsCountToggleTabView =
            view.findOptionalMultiStateToggleImageView(R.id.creditIconImageView)
                ?: missing(view, R.id.creditIconImageView)

        val composeTabLayout =
            view.findOptionalTextView(R.id.seeAllDebtCountTextView)
                ?: missing(view, R.id.seeAllDebtCountTextView)

        val tabViewPagerLayout =
            view.findOptionalLinearLayoutCompat(R.id.tabViewPagerLayout)
                ?: missing(view, R.id.tabViewPagerLayout)

        val matsCountCompositeLayout =
            view.findOptionalRecyclerView(R.id.dateFilterRecyclerview)
                ?: missing(view, R.id.dateFilterRecyclerview)

        val seeAllDebtTextView =
            view.findOptionalTextView(R.id.noConnectedBankTextView)
                ?: missing(view, R.id.noConnectedBankTextView)

        val compositeLayout =
            view.findOptionalLinearLayoutCompat(R.id.openNowSwitchMaterial)
                ?: missing(view, R.id.openNowSwitchMaterial)

        // The root view has to be a ConstraintLayout.
        view as ConstraintLayout

        // Runs only after every lookup and the root cast have passed.
        return ChildOfDebtsBinding.bind(view)
    }

    /**
     * The nullable cast lets an absent view through as null for the elvis check, while a present
     * view of another class fails the cast at once.
     */
    private inline fun View.findOptionalRecyclerView(@IdRes id: Int) =
        ViewBindings.findChildViewById(this, id) as RecyclerView?

    private inline fun View.findOptionalAppCompatImageView(@IdRes id: Int) =
        ViewBindings.findChildViewById(this, id) as AppCompatImageView?

    private inline fun View.findOptionalLinearLayout(@IdRes id: Int) =
        ViewBindings.findChildViewById(this, id) as LinearLayout?

    private inline fun View.findOptionalTextView(@IdRes id: Int) =
        ViewBindings.findChildViewById(this, id) as TextView?

    private inline fun View.findOptionalLinearLayoutCompat(@IdRes id: Int) =
        ViewBindings.findChildViewById(this, id) as LinearLayoutCompat?

    private inline fun View.findOptionalMultiStateToggleImageView(@IdRes id: Int) =
        ViewBindings.findChildViewById(this, id) as MultiStateToggleImageView?

    private fun missing(view: View, id: Int): Nothing {
        // Resolves the ID to its full resource name for the message. If the ID has no resource
        // entry, getResourceName throws Resources.NotFoundException instead of the
        // NullPointerException below.
        val resName = view.resources.getResourceName(id)
        throw NullPointerException(
            "Missing required view with ID: $resName"
        )
    }

    @JvmField
    val BINDING_FACTORY: (View) -> ChildOfDebtsBinding =
        ChildOfDebtsBindingFactory::bind
}
