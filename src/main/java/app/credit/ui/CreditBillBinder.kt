/*
 * Validates that the tab-pager layout holds every view it needs before binding it. Each required
 * view is looked up by ID in order, so a failure names the first missing one by its resource name.
 * The root is then cast to FrameLayout, and only after every check has passed does it hand the
 * root to TabPagerBinding.bind.
 */
package app.credit.ui

import android.view.View
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.ContainerBinding
import app.ui.binding.HeaderBinding
import com.telnorio.ewano.databinding.TabPagerBinding
import com.telnorio.ewano.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

/**
 * Is used as a function from a layout root to its binding, so it can be passed wherever a (View)
 * -> TabPagerBinding is expected.
 */
class CreditBillBinder : (View) -> TabPagerBinding {
    override fun invoke(p1: View): TabPagerBinding {
        // findViewById returns null when the ID is absent, and the elvis turns that into a
        // NullPointerException whose message carries the resource name.
        val appBarLayout = p1.findViewById<AppBarLayout?>(R.id.appBarLatout)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    p1.resources.getResourceName(R.id.appBarLatout)
                )
            )
        val header = p1.findViewById<View?>(R.id.header)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    p1.resources.getResourceName(R.id.header)
                )
            )
        // Binding the header here makes a malformed header fail during this check rather than
        // later.
        val headerBinding = HeaderBinding.bind(header)
        val frame = p1.findViewById<View?>(R.id.frame)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    p1.resources.getResourceName(R.id.frame)
                )
            )
        // Bound only to check the frame's child views
        ContainerBinding.bind(frame)
        val tabs = p1.findViewById<TabLayout?>(R.id.tabLayout)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    p1.resources.getResourceName(R.id.tabLayout)
                )
            )
        val viewPager = p1.findViewById<ViewPager2?>(R.id.viewpager2)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    p1.resources.getResourceName(R.id.viewpager2)
                )
            )
        // The root view must be a FrameLayout
        p1 as FrameLayout

        return TabPagerBinding.bind(p1)
    }

    companion object {
        /**
         * The binder keeps no fields, so this one shared instance can serve every caller.
         */
        val instance = CreditBillBinder()
    }
}
