/*
 * Backs a ViewPager2 with fragments added at runtime and keeps titles and captions by position so
 * tab labels can be read back.
 */
package app.ui.adapters2

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_pay.ChildOfDebtsFragment

class DebtsViewPagerAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {

    val fragments: ArrayList<Fragment> = ArrayList()
    val titles: ArrayList<String> = ArrayList()
    /**
     * Only addDebtFragment fills this list, so caption indices match page positions only while
     * every page comes from addDebtFragment.
     */
    val captions: ArrayList<String> = ArrayList()

    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemCount(): Int = fragments.size

    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
        // Refreshes all pages, because the pager cannot tell which single item was appended.
        notifyDataSetChanged()
    }

    fun addDebtFragment(fragment: ChildOfDebtsFragment, title: String, caption: String) {
        fragments.add(fragment)
        titles.add(title)
        captions.add(caption)
        notifyDataSetChanged()
    }

    /**
     * Both add methods append a title with each fragment, so any valid page position has one.
     */
    fun getTitle(position: Int): String = titles[position]

    fun getPageTitle(position: Int): String = getTitle(position)
}
