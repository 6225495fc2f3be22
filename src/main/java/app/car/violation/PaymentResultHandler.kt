package app.car.violation

import com.telnorio.ewano.core.ViolationPaymentStatus
import com.telnorio.ewano.ui.fragments.car.last_inquiry.DraviRexLastInquiryVM

class PaymentResultHandler(
    private val viewModel: DraviRexLastInquiryVM,
) {
    /**
     * The changed row (its tab and index) goes to the view model's uiEvents.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun handle(pair: Pair<*, *>) {
        val tag = viewModel.tag
        pair.toString()
        viewModel.sendUiEvent(pair as Pair<ViolationPaymentStatus, Int>)
    }
}
