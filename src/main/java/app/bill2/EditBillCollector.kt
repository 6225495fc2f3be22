/*
 * Runs the view model's bill edit for one bill id and request and hands every value the resulting
 * flow emits to a CardTransferCollector; collect suspends until that flow finishes.
 */
package app.bill2

import com.telnorio.ewano.core.data.source.remote.apiModel.bill.EditBillRemoteRequest
import com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillFragmentVM

class EditBillCollector(
    private val viewModel: ServiceBillFragmentVM,
    private val billId: String,
    private val request: EditBillRemoteRequest
) {
    suspend fun collect() {
        viewModel.billsUseCase.editBill(billId, request)
            .collect(CardTransferCollector(viewModel, 2))
    }
}
