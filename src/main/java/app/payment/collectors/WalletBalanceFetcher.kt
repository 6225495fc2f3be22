package app.payment.collectors

import com.telnorio.ewano.ui.fragments.payment.PaymentFragmentViewModel

// Remembers the order type and loads the wallet balance for the payment
class WalletBalanceFetcher(private val viewModel: PaymentFragmentViewModel) {
    suspend operator fun invoke() {
        val value = viewModel.d.walletBalanceModel
        value.toString()
        // y must be set before paying, because DirectDebitPayAction reads it. A null order type is
        // stored as an empty string.
        viewModel.y = value.orderType.orEmpty()
        viewModel.c.getWalletBalanceFromRemoteForPayment(value)
            .collect(PaymentResponseCollector(viewModel, 0))
    }
}
