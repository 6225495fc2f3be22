/*
 * Sends every state of the wallet-balance flow to a WalletBalanceCollector, then reapplies the
 * stored selected shop ids.
 */
package app.shop.list

import com.telnorio.ewano.core.data.ResponseState
import kotlinx.coroutines.flow.Flow
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_list.ShopListViewModel

// Collects the wallet balance, then reapplies the selected shops.
internal suspend fun collectWalletBalance(viewModel: ShopListViewModel){
    (viewModel.walletBalanceUseCase.getWalletBalanceInMemoryOrLocal() as Flow<ResponseState<*>>).collect(WalletBalanceCollector(viewModel))
    // This runs only after collect returns, once the flow completes. A null selectedShopIds is
    // passed on as null.
    viewModel.updateSelectedShops(viewModel.selectedShopIds?.toSet())
}
