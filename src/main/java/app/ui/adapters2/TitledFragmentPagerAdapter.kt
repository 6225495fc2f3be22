/*
 * Feeds a classic ViewPager from fragments added at runtime, attaching and detaching them through
 * one shared fragment transaction per update pass. The pager calls startUpdate, then
 * instantiateItem, destroyItem and setPrimaryItem, which all reuse curTransaction, and
 * finishUpdate commits it synchronously. Only the primary page gets RESUMED and a visible menu;
 * the others are capped at STARTED. Page state is not kept: saveState returns null and
 * restoreState ignores its input.
 */
package app.ui.adapters2

import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class TitledFragmentPagerAdapter(private val fragmentManager: FragmentManager) : PagerAdapter() {
    private val fragments: ArrayList<Fragment> = arrayListOf()
    private val titles: ArrayList<String> = arrayListOf()
    private var curTransaction: FragmentTransaction? = null
    private var currentPrimary: Fragment? = null
    private var isUpdating = false

    // 1: only the primary page is resumed, the others are capped at STARTED
    private val behavior = 1

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int) = titles[position]

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val fragment = obj as Fragment
        // Detaching keeps the fragment in the manager, so instantiateItem can later find it again
        // by tag and reattach it.
        val transaction = curTransaction ?: fragmentManager.beginTransaction().also { curTransaction = it }
        transaction.detach(fragment)
        if (fragment == currentPrimary) {
            currentPrimary = null
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Fragment {
        val transaction = curTransaction ?: fragmentManager.beginTransaction().also { curTransaction = it }
        val itemId = position.toLong()
        // The tag ties a fragment to container and position, e.g. container 7 and position 2 give
        // android:switcher:7:2; a fragment already registered under that tag is reattached instead
        // of adding the list entry.
        val name = "android:switcher:${container.id}:$itemId"
        var fragment: Fragment? = fragmentManager.findFragmentByTag(name)
        if (fragment != null) {
            transaction.attach(fragment)
        } else {
            fragment = fragments[position]
            transaction.add(container.id, fragment, "android:switcher:${container.id}:$itemId")
        }
        // Non-primary pages start hidden and limited; setPrimaryItem then raises the chosen page.
        if (fragment != currentPrimary) {
            fragment.setMenuVisibility(false)
            if (behavior == 1) {
                transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
            } else {
                fragment.setUserVisibleHint(false)
            }
        }
        return fragment
    }

    override fun finishUpdate(container: ViewGroup) {
        if (curTransaction != null) {
            // isUpdating keeps a re-entered finishUpdate from committing again during commitNow,
            // and the transaction is cleared either way.
            if (!isUpdating) {
                try {
                    isUpdating = true
                    curTransaction?.commitNow()
                } finally {
                    isUpdating = false
                }
            }
            curTransaction = null
        }
    }

    override fun isViewFromObject(view: View, `object`: Any) = (`object` as Fragment).view == view

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}

    override fun saveState(): Parcelable? = null

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        val fragment = obj as Fragment
        val previous = currentPrimary
        // Repeated calls with the same page change nothing.
        if (fragment != previous) {
            if (previous != null) {
                previous.setMenuVisibility(false)
                if (behavior == 1) {
                    val transaction = curTransaction ?: fragmentManager.beginTransaction().also { curTransaction = it }
                    transaction.setMaxLifecycle(previous, Lifecycle.State.STARTED)
                } else {
                    previous.setUserVisibleHint(false)
                }
            }
            fragment.setMenuVisibility(true)
            if (behavior == 1) {
                val transaction = curTransaction ?: fragmentManager.beginTransaction().also { curTransaction = it }
                transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            } else {
                fragment.setUserVisibleHint(true)
            }
            currentPrimary = fragment
        }
    }

    override fun startUpdate(container: ViewGroup) {
        // Fragment tags and add() depend on the container id, so a pager without one is rejected
        // before any transaction starts.
        if (container.id == View.NO_ID) throw IllegalStateException("ViewPager with adapter $this requires a view id")
    }

    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
        // The pager's observer is notified under the adapter's lock, then every registered
        // observer.
        notifyDataSetChanged()
    }
}
