/*
 * Pays the selected violations using the plate's msisdn, or "" when the plate is missing, and the
 * joined ids. It suspends while each payment state goes to a StateCollector.
 */
package car.violation.inquiry

import cylavan.nav.StateCollector
import com.telnorio.ewano.ui.fragments.car.all_inquiry.DraviRexAllInquiryVM
import util.joinIds

class DraviRexPaymentLambda(
    private val viewModel: DraviRexAllInquiryVM,
    private val violationIds: ArrayList<String>,
    private val paymentId: String
) {
    suspend fun pay() {
        val msisdn = viewModel.plateItem?.plate?.msisdn ?: ""
        val ids = violationIds.joinIds()
        viewModel.draviRexUseCase.payDraviRex(paymentId, ids, msisdn)
            .collect(StateCollector(5, viewModel, paymentId))
    }
}
