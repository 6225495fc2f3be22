package app.payment.collectors

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.WalletBalanceEntity
import com.telnorio.ewano.ui.fragments.payment.PaymentFragmentViewModel

// Keeps the direct debit info of a successful balance response and forwards the response to t
class WalletBalanceUpdater(
    private val walletBalanceResponse: ResponseState<*>,
    private val viewModel: PaymentFragmentViewModel
) {
    suspend operator fun invoke() {
        // Only a success replaces v. Error and loading keep the previous value, and a success with
        // null data clears it.
        if (walletBalanceResponse is ResponseState.Success<*>) viewModel.v = (walletBalanceResponse.data as WalletBalanceEntity?)?.vellarel
        viewModel.t.emit(walletBalanceResponse)
    }
}
