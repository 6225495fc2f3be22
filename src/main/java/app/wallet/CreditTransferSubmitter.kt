/*
 * Submits the stored transfer request and passes each emitted state to the view model collector in
 * mode 2, which forwards it to navigationEvents.
 */
package app.wallet

import com.telnorio.ewano.core.data.source.remote.apiModel.credit_transfer.TransferSubmitRequest
import com.telnorio.ewano.ui.fragments.wallet.WalletToWalletVM

class CreditTransferSubmitter(private val viewModel: WalletToWalletVM, private val request: TransferSubmitRequest) {
    suspend fun submit() {
        viewModel.creditTransferUseCase.submitCreditTransfer(null, request).collect(WalletToWalletViewModelCollector(viewModel, 2))
    }
}
