/*
 * Calls j.calculate with the order uid and item details, then emits whatever it returns to the
 * view model's B.
 */
package app.payment.collectors

import com.telnorio.ewano.ui.fragments.payment.PaymentFragmentViewModel

class CalculateAmountFetcher(
    private val viewModel: PaymentFragmentViewModel,
    private val orderUid: String,
    private val itemDetails: ArrayList<CalculateAmountRequestDetail>
) {
    suspend operator fun invoke() {
        viewModel.B.emit(viewModel.j.calculate(orderUid, itemDetails))
    }
}
