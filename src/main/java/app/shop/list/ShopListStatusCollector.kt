/*
 * Collects viewModel.reloadEvents, suspending while the flow runs, and shows each status string on
 * the balance chip through ShopListFlowCollector kind 1.
 */
package app.shop.list

import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_list.ShopListFragment

internal class ShopListStatusCollector(
    private val fragment: ShopListFragment,
) {
    suspend fun collect() {
        val cb = ShopListFlowCollector(fragment, 1)
        fragment.viewModel.reloadEvents.collect(cb)
    }
}
