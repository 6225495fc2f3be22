/*
 * Single-method callback that receives a ViewPager together with a PagerAdapter.
 */
package app.viewpager;

import androidx.viewpager.widget.ViewPager;

public interface OnAdapterChangeListener {

    void onAdapterChanged(ViewPager viewPager, PagerAdapter adp);

}
