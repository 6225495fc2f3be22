/*
 * Holds a TabLayout and a ViewPager2 under a nested HeaderBinding. The constructor takes the
 * header first, then the tabs, then the pager.
 */
package app.ui.binding;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding {
    public final HeaderBinding headerBinding;
    public final ViewPager2 pager;
    public final TabLayout tabLayout;

    public TabPagerBinding(HeaderBinding headerBinding, TabLayout tabLayout, ViewPager2 pager) {
        this.headerBinding = headerBinding;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

}
