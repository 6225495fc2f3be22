/*
 * Builds the fragment's view binding from its root by looking up the app bar, header, tab layout
 * and view pager by id, and binds the header layout as its own binding. Lookups run in that order
 * and stop at the first missing view, which is reported by resource name in a
 * NullPointerException.
 */
package app.caldenia

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.telnorio.ewano.databinding.FragmentCaldeNiaBinding
import com.telnorio.ewano.databinding.LayoutHeaderBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

object CaldeNiaBindingFactory : Function1<View, FragmentCaldeNiaBinding> {

    public override fun invoke(view: View): FragmentCaldeNiaBinding {
        // id of the first required view that is missing
        var id = 2131362171
        // The app bar is only checked for presence; it is not passed to the binding.
        if ((ViewBindings.findChildViewById<View>(view, 2131362171) as AppBarLayout?) != null) {
            id = 2131362980
            val headerView: View? = ViewBindings.findChildViewById(view, 2131362980)
            if (headerView != null) {
                val header: LayoutHeaderBinding = LayoutHeaderBinding.bind(headerView)
                val tabLayout: TabLayout? = ViewBindings.findChildViewById<View>(view, 2131364014) as TabLayout?
                if (tabLayout != null) {
                    val viewPager: ViewPager2? = ViewBindings.findChildViewById<View>(view, 2131364398) as ViewPager2?
                    if (viewPager != null) {
                        // The root must be a FrameLayout; any other type fails here with a
                        // ClassCastException.
                        view as FrameLayout
                        return FragmentCaldeNiaBinding(
                            view,
                            header,
                            tabLayout,
                            viewPager
                        )
                    }
                    id = 2131364398
                } else {
                    id = 2131364014
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
