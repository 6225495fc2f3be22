/*
 * Sends a payment status to the matching selection holder on the view model and stores the value
 * that calculateSelection computes for that status.
 */
package app.car.violation

import com.telnorio.ewano.core.ViolationPaymentStatus
import com.telnorio.ewano.ui.fragments.car.last_inquiry.DraviRexLastInquiryVM

class PaymentStatusDispatcher(
    private val status: ViolationPaymentStatus,
    private val viewModel: DraviRexLastInquiryVM
) {

    suspend fun dispatch() {
        // Only COMPLETED, FAILED and SUBMITTED update a holder, and any other status leaves the
        // view model unchanged.
        when (status) {
            ViolationPaymentStatus.COMPLETED -> {
                viewModel.completedSelection.value = viewModel.calculateSelection(status)
            }

            ViolationPaymentStatus.FAILED -> {
                viewModel.failedSelection.value = viewModel.calculateSelection(status)
            }

            ViolationPaymentStatus.SUBMITTED -> {
                viewModel.submittedSelection.value = viewModel.calculateSelection(status)
            }

            else -> Unit
        }
    }
}
