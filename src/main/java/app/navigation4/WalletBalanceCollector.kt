/*
 * Reads the wallet balance from memory or local storage and passes each emitted value to a
 * StateCollector bound to the view model.
 */
package app.navigation4

import app.melnotix.StateCollector
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_details.ShopDetailsFragmentViewModel

class WalletBalanceCollector(
    private val viewModel: ShopDetailsFragmentViewModel
) {

    suspend operator fun invoke() {
        viewModel.walletBalanceUseCase.getWalletBalanceInMemoryOrLocal().collect(
            StateCollector(viewModel, 24)
        )
    }

}
