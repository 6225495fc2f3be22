package app.payment.collectors

import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitPayRequestModel
import com.telnorio.ewano.ui.fragments.payment.PaymentFragmentViewModel

// Pays by direct debit
class DirectDebitPayAction(
    private val orderUid: String,
    private val amount: Long,
    private val viewModel: PaymentFragmentViewModel,
) {
    suspend operator fun invoke() {
        // orderType is the one stored by WalletBalanceFetcher, or empty if none is stored. Tag 1
        // keeps these responses apart from tags 0 and 2.
        viewModel.directDebitPaymentUseCase.pay(
            DirectDebitPayRequestModel(
                orderUid,
                amount,
                viewModel.orderType
            )
        ).collect(PaymentResponseCollector(viewModel, 1))
    }
}
