package app.ui.adapter3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pager adapter over a fixed list of fragment pages, as VehicleInquiryContainerFragment's
 * view pager shows its inquiry steps; [behavior] is FragmentPagerAdapter's resume behaviour.
 */
class PageFragmentAdapter(
    fragmentManager: FragmentManager,
    private val pages: List<Fragment>,
    behavior: Int
) : FragmentPagerAdapter(fragmentManager, behavior) {

    override fun getCount(): Int = pages.size

    override fun getItem(position: Int): Fragment = pages[position]
}
