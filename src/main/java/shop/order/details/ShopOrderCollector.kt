/*
 * Suspends while it collects the fragment list adapter's load states, handing each one to a
 * ResponseStateCollector built from the fragment and 5.
 */
package shop.order.details

import app.credit.billdetail.ResponseStateCollector
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.order.StoreOrderListFragment

class ShopOrderCollector(private val fragment: StoreOrderListFragment) {
    suspend operator fun invoke() {
        val loadStates = fragment.getListAdapter().loadStateFlow
        loadStates.collect(ResponseStateCollector(fragment, 5))
    }
}
