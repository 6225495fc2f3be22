package app.payment.collectors

import com.telnorio.ewano.ui.fragments.payment.PaymentFragmentViewModel

// Remembers the order type and loads the wallet balance for the payment
class WalletBalanceFetcher(private val viewModel: PaymentFragmentViewModel) {
    suspend operator fun invoke() {
        val value = viewModel.paymentModelUseCase.getWalletBalanceModel()!!
        value.toString()
        // orderType must be set before paying, because DirectDebitPayAction reads it. A null order type is
        // stored as an empty string.
        viewModel.orderType = value.orderType.orEmpty()
        viewModel.walletBalanceUseCase.getWalletBalanceFromRemoteForPayment(value)
            .collect(PaymentResponseCollector(viewModel, 0))
    }
}
