/*
 * Edits one bill through the view model's bills use case and passes every emitted value to an
 * OperatorBillCollector built with 2.
 */
package app.bill

import com.telnorio.ewano.core.data.source.remote.apiModel.bill.EditBillRemoteRequest
import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillFragmentVM

class EditBillLambda(
    private val viewModel: OperatorBillFragmentVM,
    private val billId: String,
    private val request: EditBillRemoteRequest
) {

    suspend fun invoke() {
        val editFlow = viewModel.billsUseCase.editBill(billId, request)
        // Sibling classes build the same collector with 0 and 1; here 2 is passed.
        editFlow.collect(OperatorBillCollector(viewModel, 2))
    }
}
