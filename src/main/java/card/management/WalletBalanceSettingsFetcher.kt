/*
 * Fetches the wallet balance from the remote use case with a default WalletBalanceRequestModel.
 * Every state the returned flow produces is re-emitted into settingsEvents in order, and the
 * function suspends until that flow completes.
 */
package card.management

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletBalanceRequestModel
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card.EwanoCardManagementVM
import kotlinx.coroutines.flow.FlowCollector

suspend fun fetchWalletBalanceToSettings(viewModel: EwanoCardManagementVM) {
    viewModel.walletBalanceUseCase.getWalletBalanceFromRemote(WalletBalanceRequestModel())
        .collect(object : FlowCollector<ResponseState<com.telnorio.ewano.core.data.source.entity.account.WalletBalanceEntity>> {
            override suspend fun emit(value: ResponseState<com.telnorio.ewano.core.data.source.entity.account.WalletBalanceEntity>) {
                viewModel.settingsEvents.emit(value)
            }
        })
}
