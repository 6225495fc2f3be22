/*
 * Calls editBill with the stored bill id and request and collects every emission into a
 * StateCollector built with the view model and 2.
 */
package app.cardselection

import com.telnorio.ewano.core.data.source.remote.apiModel.bill.EditBillRemoteRequest
import com.telnorio.ewano.ui.bottom_sheet.GeneralBillEditBSHVM

class EditBillCollectLambda(
    private val viewModel: GeneralBillEditBSHVM,
    private val billId: String,
    private val request: EditBillRemoteRequest
) {

    /**
     * Each invocation calls editBill again, so a new flow is built and collected.
     */
    suspend operator fun invoke() {
        viewModel.billsUseCase.editBill(billId, request).collect(StateCollector(viewModel, 2))
    }
}
