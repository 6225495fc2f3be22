/*
 * Looks up a utility bill by id through the view model's bills use case and passes each emitted
 * result to a CardTransferCollector.
 */
package app.bill2

import com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillFragmentVM

class UtilityBillInquiryCollector(
    private val viewModel: ServiceBillFragmentVM,
    private val billId: String
) {
    suspend fun collect() {
        viewModel.billsUseCase.inquiryUtilityBillById(billId)
            .collect(CardTransferCollector(viewModel, 1))
    }
}
