/*
 * Binds the packages screen's root view to its generated view binding, first confirming that each
 * required child view exists. Each lookup searches the root's subtree by resource id and, if
 * nothing is found, hands off to missingView, which throws with the readable resource name, so
 * binding fails on the first absent view in the order listed. Two included layouts get their own
 * nested bindings along the way. Only after all checks pass is the root cast to a coordinator
 * layout and passed to the generated bind call.
 */
package app.packages

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.LayoutEmptyBinding
import com.telnorio.ewano.databinding.FragmentPackagesBinding
import com.telnorio.ewano.databinding.LayoutManagePackageBinding
import com.telnorio.ewano.util.view.LoadingButton
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton

/**
 * Kotlin object implementing a one-argument function type, so it can be passed wherever a
 * View-to-binding mapper is expected.
 */
object PackagesBindingFactory : (View) -> FragmentPackagesBinding {
    override fun invoke(view: View): FragmentPackagesBinding {
        // Every required child is looked up in layout order; the first missing one aborts binding.
        val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.app_bar_layout)
            ?: missingView(view, R.id.app_bar_layout)

        // The result is discarded because this lookup only asserts that the view is present.
        ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, R.id.collapsing_toolbar_layout)
            ?: missingView(view, R.id.collapsing_toolbar_layout)

        val buyPackage = ViewBindings.findChildViewById<MaterialButton>(view, R.id.buyPackage)
            ?: missingView(view, R.id.buyPackage)

        val buyPackageIslamic = ViewBindings.findChildViewById<LoadingButton>(view, R.id.buy_package_islamic)
            ?: missingView(view, R.id.buy_package_islamic)

        val layoutManageNumberNested =
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layoutManageNumberNested)
                ?: missingView(view, R.id.layoutManageNumberNested)

        // Looked up as a plain View because it is the root of an included layout, which the next
        // line binds to its own binding class.
        val layoutManagePackageView = ViewBindings.findChildViewById<View>(view, R.id.layout_manage_package)
            ?: missingView(view, R.id.layout_manage_package)
        val layoutManagePackage = LayoutManagePackageBinding.bind(layoutManagePackageView)

        // Presence check only, like the other lookups whose result is not kept.
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.manage_package_bottom_lins)
            ?: missingView(view, R.id.manage_package_bottom_lins)

        val noPackageView = ViewBindings.findChildViewById<View>(view, R.id.no_package)
            ?: missingView(view, R.id.no_package)
        // The same nested-binding step is applied to the no_package include.
        val noPackage = LayoutEmptyBinding.bind(noPackageView)

        ViewBindings.findChildViewById<ImageView>(view, R.id.package_type_filter_list)
            ?: missingView(view, R.id.package_type_filter_list)

        val packageTypeRecyclerView =
            ViewBindings.findChildViewById<RecyclerView>(view, R.id.package_type_recycler_view)
                ?: missingView(view, R.id.package_type_recycler_view)

        val packagesRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.packages_recycler_view)
            ?: missingView(view, R.id.packages_recycler_view)

        val rootLins = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.rootLins)
            ?: missingView(view, R.id.rootLins)

        val selectedPackageTv = ViewBindings.findChildViewById<TextView>(view, R.id.selected_package_tv)
            ?: missingView(view, R.id.selected_package_tv)

        val simTypeRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.sim_type_recycler_view)
            ?: missingView(view, R.id.sim_type_recycler_view)

        ViewBindings.findChildViewById<LinearLayout>(view, R.id.selected_package_type_lins)
            ?: missingView(view, R.id.selected_package_type_lins)

        ViewBindings.findChildViewById<ImageView>(view, R.id.selected_sim_img)
            ?: missingView(view, R.id.selected_sim_img)

        ViewBindings.findChildViewById<TextView>(view, R.id.selected_sim_type_tv)
            ?: missingView(view, R.id.selected_sim_type_tv)

        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.sim_type_tv)
            ?: missingView(view, R.id.sim_type_tv)

        ViewBindings.findChildViewById<TextView>(view, R.id.title_package_type)
            ?: missingView(view, R.id.title_package_type)

        ViewBindings.findChildViewById<TextView>(view, R.id.title_sim_type)
            ?: missingView(view, R.id.title_sim_type)

        // Throws ClassCastException if the inflated root is not a coordinator layout, since the
        // lookups above never check the root's own type.
        val root = view as CoordinatorLayout
        // The generated binding also holds the views the screen reads besides these.
        return FragmentPackagesBinding.bind(root)
    }

    /**
     * Declared to return Nothing so it can sit on the right of each elvis operator, which keeps
     * the lookup's type non-null.
     */
    private fun missingView(view: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
