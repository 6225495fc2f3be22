package app.credit.billdetail

import com.telnorio.ewano.core.data.source.remote.apiModel.credit_managment.CreditBillStatusRequest
import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.installment.InstallmentDetailViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

/**
 * Holds the request for the bill being submitted and forwards each submission state to the view
 * model.
 */
class BillSubmitter(
    private val viewModel: InstallmentDetailViewModel,
    private val request: CreditBillStatusRequest
) {
    suspend fun submit() {
        // collectLatest drops an unfinished update when a newer state arrives, so a slow main
        // thread never applies stale states after newer ones.
        viewModel.creditManagementUseCase.submitCreditBill(request).collectLatest {
            withContext(viewModel.coroutineDispatchers.mainDispatchers()) {
                // Updates are applied on the main dispatcher because the state holder backs the
                // UI.
                viewModel.stateHolder.update(it)
            }
        }
    }
}
