/*
 * Suspends while it collects the fragment's list adapter load states, passing each one to a single
 * LoadingStateHandler created when collection starts.
 */
package shop.order.details

import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.order.StoreOrderListFragment

class LoadingStateCollector(private val fragment: StoreOrderListFragment) {
    suspend operator fun invoke() {
        val flow = fragment.getListAdapter().loadStateFlow
        flow.collect(LoadingStateHandler(fragment)::invoke)
    }
}
