/*
 * Collects time responses from the view model's time use case and re-emits each into
 * mutableEvents; collectLatest cancels a pending emit when a newer response arrives.
 */
package app.credit.billstatus

import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.statement.CreditBillDetailsViewModel
import kotlinx.coroutines.flow.collectLatest

class BillTimeLoader(
    private val viewModel: CreditBillDetailsViewModel,
) {
    suspend fun load() {
        viewModel.timeUseCase.getTime().collectLatest { response ->
            response.toString()
            viewModel.mutableEvents.emit(response)
        }
    }
}
