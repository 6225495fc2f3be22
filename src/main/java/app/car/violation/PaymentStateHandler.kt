/*
 * Passes each payment response state to the view model's updatePaymentResults, along with the
 * fixed status and item id, and gives a PaymentResultHandler's handle as the callback.
 */
package app.car.violation

import com.telnorio.ewano.core.ViolationPaymentStatus
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.car.last_inquiry.DraviRexLastInquiryVM

class PaymentStateHandler(
    private val viewModel: DraviRexLastInquiryVM,
    private val status: ViolationPaymentStatus,
    private val itemId: String,
) {
    suspend fun handle(state: ResponseState<*>) {
        viewModel.updatePaymentResults(
            status,
            itemId,
            state,
            PaymentResultHandler(viewModel)::handle,
        )
    }
}
