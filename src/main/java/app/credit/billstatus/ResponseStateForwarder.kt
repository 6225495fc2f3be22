/*
 * Re-emits one stored ResponseState into the view model's mutableRetryEvents; forward suspends for
 * as long as that emit has to wait.
 */
package app.credit.billstatus

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.statement.CreditBillDetailsViewModel

class ResponseStateForwarder(
    private val viewModel: CreditBillDetailsViewModel,
    private val responseState: ResponseState<*>,
) {
    suspend fun forward() {
        viewModel.mutableRetryEvents.emit(responseState)
    }
}
