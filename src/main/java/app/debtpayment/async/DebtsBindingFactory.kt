/*
 * Checks that the debts screen's view tree holds every required child, with the expected types,
 * before handing the root to DebtsBinding.bind. Each ID goes through a typed helper over
 * ViewBindings.findChildViewById. The first null result reaches missing, which throws and stops
 * the remaining checks. Two of the found views are nested layouts, passed on to
 * ContainerBinding.bind and HeaderBinding.bind in the middle of the sequence. BINDING_FACTORY
 * exposes bind as a function value.
 */
package app.debtpayment.async

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2

import app.ui.binding.ContainerBinding
import com.telnorio.ewano.databinding.DebtsBinding
import app.ui.binding.HeaderBinding

import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.R
import com.telnorio.ewano.util.view.LoadingButton
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

object DebtsBindingFactory {

    /**
     * Lookups run top to bottom. An absent view throws NullPointerException through missing, and a
     * view of the wrong class throws ClassCastException from the helper's nullable cast.
     */
    fun bind(view: View): DebtsBinding {
        // These first lookups keep no result; they only make bind fail when the view is absent.
        view.findOptionalAppBarLayout(R.id.appbar_layout)
            ?: missing(view, R.id.appbar_layout)

        view.findOptionalAppCompatImageView(R.id.back_appCompatImageView)
            ?: missing(view, R.id.back_appCompatImageView)

        val tabUiState =
            view.findOptionalLoadingButton(R.id.cart_loadingButton)
                ?: missing(view, R.id.cart_loadingButton)

        val animationTabLayout =
            view.findOptionalConstraintLayout(R.id.sort_by_bottomCompositeFilter)
                ?: missing(view, R.id.sort_by_bottomCompositeFilter)

        view.findOptionalTextView(R.id.sort_by_two_textView)
            ?: missing(view, R.id.sort_by_two_textView)

        val filterSliderContainer =
            view.findOptionalLinearLayout(R.id.bottomCompositeFilter)
                ?: missing(view, R.id.bottomCompositeFilter)

        val bottomCompositeFilter =
            view.findOptionalView(R.id.container)
                ?: missing(view, R.id.container)

        // The nested binding is built during the checks, so anything ContainerBinding.bind throws
        // surfaces before the later IDs are looked up.
        val container =
            ContainerBinding.bind(bottomCompositeFilter)

        // This ID is given as a numeric literal rather than through R, but it goes through the
        // same lookup and the same missing path as the others.
        val headerView =
            view.findOptionalView(2131363271)
                ?: missing(view, 2131363271)

        // Like the container above, this nested binding is created before the title, tab and pager
        // checks run.
        val header =
            HeaderBinding.bind(headerView)

        val filterCategoryRecyclerView =
            view.findOptionalTextView(R.id.title_textView)
                ?: missing(view, R.id.title_textView)

        val animationText =
            view.findOptionalConstraintLayout(R.id.container_tab)
                ?: missing(view, R.id.container_tab)

        val filterCompositeLayout =
            view.findOptionalTabLayout(R.id.tabLayout)
                ?: missing(view, R.id.tabLayout)

        val filterCompositeContainer =
            view.findOptionalLoadingButton(R.id.loadMore_loadingButton)
                ?: missing(view, R.id.loadMore_loadingButton)

        val tabContentContainer =
            view.findOptionalViewPager2(R.id.viewPager2)
                ?: missing(view, R.id.viewPager2)

        // The root view has to be a ConstraintLayout.
        view as ConstraintLayout

        // Runs only after every lookup, both nested bindings and the root cast have succeeded.
        return DebtsBinding.bind(view)
    }

    private inline fun View.findOptionalAppCompatImageView(@IdRes id: Int) =
        ViewBindings.findChildViewById(this, id) as AppCompatImageView?

    private inline fun View.findOptionalLinearLayout(@IdRes id: Int) =
        ViewBindings.findChildViewById(this, id) as LinearLayout?

    private inline fun View.findOptionalTextView(@IdRes id: Int) =
        ViewBindings.findChildViewById(this, id) as TextView?

    private inline fun View.findOptionalConstraintLayout(@IdRes id: Int) =
        ViewBindings.findChildViewById(this, id) as ConstraintLayout?

    private inline fun View.findOptionalLoadingButton(@IdRes id: Int) =
        ViewBindings.findChildViewById(this, id) as LoadingButton?

    private inline fun View.findOptionalAppBarLayout(@IdRes id: Int) =
        ViewBindings.findChildViewById(this, id) as AppBarLayout?

    private inline fun View.findOptionalViewPager2(@IdRes id: Int) =
        ViewBindings.findChildViewById(this, id) as ViewPager2?

    private inline fun View.findOptionalView(@IdRes id: Int): View? =
        ViewBindings.findChildViewById(this, id)

    /**
     * Each helper casts to a nullable type, so an absent child yields null for the elvis check,
     * while a child of another class fails right here.
     */
    private inline fun View.findOptionalTabLayout(@IdRes id: Int) =
        ViewBindings.findChildViewById(this, id) as TabLayout?

    private fun missing(view: View, id: Int): Nothing {
        // Turns the numeric ID into its resource name for the message; an ID with no resource
        // entry makes this call throw Resources.NotFoundException instead.
        val resName = view.resources.getResourceName(id)
        throw NullPointerException(
            "Missing required view with ID: $resName"
        )
    }

    @JvmField
    val BINDING_FACTORY: (View) -> DebtsBinding =
        DebtsBindingFactory::bind
}
