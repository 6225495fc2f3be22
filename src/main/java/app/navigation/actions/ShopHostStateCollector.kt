package app.navigation.actions

import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.ShopHostFragment

// Shows the help icon for every web view service state.
suspend fun ShopHostFragment.collectShopState() {
    // Never returns while the flow is active, so it must run in its own coroutine.
    viewModel.refreshFlow.collect(ShopHostFlowCollector(this, 0))
}
