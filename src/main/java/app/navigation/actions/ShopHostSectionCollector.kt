package app.navigation.actions

import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.ShopHostFragment
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

// Follows the shop items of the shop state.
suspend fun ShopHostFragment.collectShopSections() {
    // Items that equal the previous ones are skipped, so only a changed list is logged.
    viewModel.shopStateFlow.map { it.shopItem }.distinctUntilChanged()
        .collect(ShopHostFlowCollector(this, 1))
}
