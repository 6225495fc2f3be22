/*
 * Coroutine extension that drives the bill status load for CreditBillStatusViewModel. It publishes
 * Loading first and the combined results afterwards.
 */
package app.credit.billstatus

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.statement.CreditBillStatusViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

// Requests both bill states in parallel and hands the results over on the main dispatcher.
suspend fun CoroutineScope.loadCreditBillStatus(viewModel: CreditBillStatusViewModel) {
    // Published before either request starts, so the loading state comes before any result.
    viewModel.mutableState.value = ResponseState.Loading
    val creditBill =
        async {
            viewModel.creditBillStatusFlow()
        }

    val midBill =
        async {
            viewModel.midBillStatusFlow()
        }

    // Both results are awaited before anything is shown. If either async block throws, await
    // rethrows the exception and showCreditBillStatus is not reached.
    val creditBillFlow = creditBill.await()
    val midBillFlow = midBill.await()
    withContext(viewModel.coroutineDispatchers.mainDispatchers()) {
        viewModel.showCreditBillStatus(creditBillFlow, midBillFlow)
    }
}
