package app.payment.collectors

import com.telnorio.ewano.ui.fragments.payment.PaymentFragmentViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each response of a payment request on to the view model flow that its tag names: 0
 * balances, 1 direct debit, 2 gateway, 3 order paid with the balances, 4 gateway callback verified.
 */
class PaymentResponseCollector(
    private val viewModel: PaymentFragmentViewModel,
    private val tag: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (tag) {
            0 -> viewModel.statusUpdates.emit(value)
            1 -> viewModel.infoUpdates.emit(value)
            2 -> viewModel.balanceUpdates.emit(value)
            3 -> viewModel.paymentUpdates.emit(value)
            else -> viewModel.walletUpdates.emit(value)
        }
    }
}
