/*
 * Collects the in-memory or local wallet balance flow with WalletTitleCollector for balanceId,
 * then refreshes the selected shops.
 */
package app.shop.list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.WalletBalanceEntity
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_list.ShopListViewModel

internal suspend fun CoroutineScope.loadWalletBalance(
    viewModel: ShopListViewModel,
    balanceId: String
) {
    (viewModel.walletBalanceUseCase.getWalletBalanceInMemoryOrLocal() as Flow<ResponseState<WalletBalanceEntity>>)
        .collect(WalletTitleCollector(viewModel, balanceId))
    // Reached only once the flow completes; a null selectedShopIds stays null rather than becoming
    // an empty set.
    viewModel.updateSelectedShops(viewModel.selectedShopIds?.toSet())
}
