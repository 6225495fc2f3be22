package app.shop.list

import kotlinx.coroutines.CoroutineScope
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_list.ShopListViewModel

internal suspend fun CoroutineScope.loadWalletBalance(
    viewModel: ShopListViewModel,
    balanceId: String
) {
    // collect suspends until the balance flow completes, so the selected shops are updated only
    // after that.
    viewModel.walletBalanceUseCase.getWalletBalanceInMemoryOrLocal()
        .collect(WalletTitleCollector(viewModel, balanceId))
    viewModel.updateSelectedShops(viewModel.selectedShopIds?.toSet())
}
