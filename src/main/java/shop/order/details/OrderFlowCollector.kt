/*
 * Suspends while it collects the fragment view model's state, sending each emitted page stream
 * through one OrderSelectionHandler.
 */
package shop.order.details

import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.order.StoreOrderListFragment

class OrderFlowCollector(private val fragment: StoreOrderListFragment) {
    suspend operator fun invoke() {
        val viewModel = fragment.storeListViewModel
        viewModel.state.collect(OrderSelectionHandler(fragment)::invoke)
    }
}
