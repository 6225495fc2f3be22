/*
 * Collects viewModel.filterEvents, suspending while the flow runs, and hands each shop list to
 * ShopListFlowCollector kind 0.
 */
package app.shop.list

import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_list.ShopListFragment

internal class ShopListSelectionCollector(
    private val fragment: ShopListFragment,
) {
    suspend fun collect() {
        val cb = ShopListFlowCollector(fragment, 0)
        fragment.viewModel.filterEvents.collect(cb)
    }
}
