/*
 * Submits the bill with the given number as a CreditBillStatusRequest and passes each emitted
 * state to a ResponseStateCollector bound to the view model with index 2. submit suspends until
 * that flow completes.
 */
package app.credit.billstatus

import app.credit.billdetail.ResponseStateCollector
import com.telnorio.ewano.core.data.source.remote.apiModel.credit_managment.CreditBillStatusRequest
import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.statement.CreditBillDetailsViewModel

class CreditBillSubmitter(
    private val billNumber: String,
    private val viewModel: CreditBillDetailsViewModel,
) {
    suspend fun submit() {
        viewModel.creditManagementUseCase
            .submitCreditBill(CreditBillStatusRequest(billId = billNumber))
            .collect(ResponseStateCollector(viewModel, 2))
    }
}
