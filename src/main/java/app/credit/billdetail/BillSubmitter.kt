/*
 * Submits a credit bill status request through the view model's credit management use case and
 * copies each state the call emits into the view model's state holder, writing on the main
 * dispatcher.
 */
package app.credit.billdetail

import com.telnorio.ewano.core.data.source.remote.apiModel.credit_managment.CreditBillStatusRequest
import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.installment.InstallmentDetailViewModel
import com.telnorio.ewano.core.data.ResponseState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

class BillSubmitter(
    private val viewModel: InstallmentDetailViewModel,
    private val request: CreditBillStatusRequest
) {
    suspend fun submit() {
        // collectLatest cancels the write still pending for an older state once a newer one
        // arrives, so the holder ends on the latest state.
        viewModel.creditManagementUseCase.submitCreditBill(request).collectLatest {
            withContext(viewModel.coroutineDispatchers.mainDispatchers()) {
                viewModel.stateHolder.update(it)
            }
        }
    }
}

/** Puts the submit's latest state in the view model's state holder. */
private fun MutableStateFlow<ResponseState<*>?>.update(state: Any?) {
    // A non-null value that is not a ResponseState makes this cast throw ClassCastException.
    value = state as ResponseState<*>?
}
