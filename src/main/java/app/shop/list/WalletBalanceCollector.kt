package app.shop.list

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.WalletBalanceEntity
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_list.ShopListViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Collector for wallet balance updates. Handles success, error, and loading states for wallet
 * balance. Updates the shop items state when data is available.
 *
 * @param viewModel The ShopListViewModel instance.
 */
class WalletBalanceCollector(private val viewModel: ShopListViewModel) :
                FlowCollector<ResponseState<*>> {

    /** Emit handler for wallet balance flow. */
    override suspend fun emit(value: ResponseState<*>) {
        handleWalletState(value)
    }

        /**
         * Handles wallet balance state changes.
         * @param state The new wallet balance state.
         */
    private suspend fun handleWalletState(state: ResponseState<*>) {
        when (state) {
            is ResponseState.Success<*> -> {
                state.data.toString()
                // A null wallet is treated as having no balances, giving an empty list.
                val wallet = state.data as WalletBalanceEntity?
                val balances = wallet?.balances ?: emptyList()
                val itemsData = viewModel.buildShopBalanceItems(balances)
                // The built items replace the whole shops state.
                viewModel.shopsState.update { itemsData }
            }
            is ResponseState.Error -> {
                // Errors leave the shops state unchanged.
                viewModel.tag.let { state.localException }
            }
            // Loading also leaves the current items in place.
            ResponseState.Loading -> {
                viewModel.tag
            }
        }
    }
}
