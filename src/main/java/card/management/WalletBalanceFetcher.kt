/*
 * Fetches the wallet balance from the remote source with a default request model. Each emission
 * goes to the shared card result collector.
 */
package card.management

import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletBalanceRequestModel
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card.EwanoCardManagementVM

suspend fun fetchWalletBalance(self: EwanoCardManagementVM) {
    // shared collector; 4 selects the handler for this flow
    self.walletBalanceUseCase.getWalletBalanceFromRemote(WalletBalanceRequestModel()).collect(
        CardResultCollector(self, 4)
    )
}
