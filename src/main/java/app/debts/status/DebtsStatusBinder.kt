/*
 * Verifies that a view contains the ten required children of the debts-status screen, looking each
 * up by id in a fixed order, and then builds the screen binding from the root. The header and
 * container views are wrapped in their own nested bindings as soon as they are found, before the
 * later lookups run. The id variable always holds the id being checked, so the first missing view
 * stops the chain and the exception names that view's resource. One shared instance lives in the
 * companion object.
 */
package app.debts.status

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.ContainerBinding
import com.telnorio.ewano.databinding.FragmentDebtsStatusBinding
import app.ui.binding.HeaderBinding
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.util.view.LoadingButton
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

class DebtsStatusBinder : (View) -> FragmentDebtsStatusBinding {
    override fun invoke(p0: View): FragmentDebtsStatusBinding {
        var id = 2131362171
        // The app bar and the image at the next id are only checked for presence; no reference to
        // either is kept.
        if ((ViewBindings.findChildViewById(p0, 2131362171) as AppBarLayout?) != null) {
            id = 2131362173
            if ((ViewBindings.findChildViewById(p0, 2131362173) as AppCompatImageView?) != null) {
                id = 2131362823
                val topLayout = ViewBindings.findChildViewById(p0, 2131362823) as ConstraintLayout?
                if (topLayout != null) {
                    id = 2131362824
                    if ((ViewBindings.findChildViewById(p0, 2131362824) as TextView?) != null) {
                        id = 2131362980
                        val headerView = ViewBindings.findChildViewById<View>(p0, 2131362980)
                        if (headerView != null) {
                            // HeaderBinding.bind runs here, before the remaining lookups, so it
                            // runs even when a later view turns out to be missing.
                            val header = HeaderBinding.bind(headerView)
                            id = 2131363271
                            val containerView = ViewBindings.findChildViewById<View>(p0, 2131363271)
                            if (containerView != null) {
                                // Like the header, the container gets its nested binding before
                                // the views that follow it are checked.
                                val container = ContainerBinding.bind(containerView)
                                id = 2131364000
                                val contentLayout = ViewBindings.findChildViewById(p0, 2131364000) as ConstraintLayout?
                                if (contentLayout != null) {
                                    id = 2131364014
                                    val tabLayout = ViewBindings.findChildViewById(p0, 2131364014) as TabLayout?
                                    if (tabLayout != null) {
                                        id = 2131364173
                                        val button = ViewBindings.findChildViewById(p0, 2131364173) as LoadingButton?
                                        if (button != null) {
                                            id = 2131364398
                                            val viewPager = ViewBindings.findChildViewById(p0, 2131364398) as ViewPager2?
                                            if (viewPager != null) {
                                                // The root view must be a ConstraintLayout.
                                                p0 as ConstraintLayout
                                                // A root that is not a ConstraintLayout fails at the
                                                // cast above with ClassCastException rather than the
                                                // missing-view message.
                                                return FragmentDebtsStatusBinding.bind(p0)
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
        // Any failed lookup lands here; for example, a missing tab layout reports the resource
        // name of id 2131364014.
        throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(id))
    }

    companion object{
        val BINDER = DebtsStatusBinder()
    }
}
