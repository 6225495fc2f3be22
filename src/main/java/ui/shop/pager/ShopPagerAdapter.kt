/*
 * Supplies a two-page ViewPager2 adapter. Page 0 is a SoldaRoPLPFragment with arguments built
 * here, and page 1 is an OnlineShopPLPFragment from its newInstance; both get the same title and
 * balance ids.
 */
package ui.shop.pager

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.onlineShop.OnlineShopPLPFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.soldaRo.SoldaRoPLPFragment

class ShopPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle,private val title:String,private val balancesIdFromHome:Array<String>) :
    FragmentStateAdapter(fm, lifecycle) {
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        // getItemCount returns 2, so only positions 0 and 1 are requested; any other position
        // would also get the online shop page.
        return when (position) {
            // isFromHome is always true for pages made here.
            0 -> SoldaRoPLPFragment().apply { arguments = bundleOf("isFromHome" to true,"title" to title,"balancesIdFromHome" to balancesIdFromHome) }
            1 -> OnlineShopPLPFragment().newInstance(title,balancesIdFromHome)
            else -> OnlineShopPLPFragment().newInstance(title,balancesIdFromHome)
        }
    }
}
