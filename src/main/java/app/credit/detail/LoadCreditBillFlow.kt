/*
 * Turns the use case's credit-bill flow into states on the view model's sortFlow. Loading, success
 * and error results are mapped one to one.
 */
package app.credit.detail

import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.credit.BillStatus
import com.telnorio.ewano.core.data.source.entity.credit_managment.CreditBillEntity
import com.telnorio.ewano.ui.fragments.credit.credit_managment.CreditManagementViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

// Publishes the first bill with ACTIVE status, or null when there are no bills.
suspend fun LoadCreditBillFlow(model: CreditManagementViewModel) {
    // collectLatest cancels the handling of an earlier result when a newer one arrives. Each
    // result is handled on the main dispatcher.
    model.creditManagementUseCase.getCreditBill().collectLatest { result ->
        withContext(model.coroutineDispatchers.mainDispatchers()) {
            when (result) {
                is ResponseState.Loading -> {
                    model.sortFlow.tryEmit(ResponseState.Loading)
                }

                is ResponseState.Success<*> -> {
                    // A null list and an empty list both take the else branch and publish
                    // Success(null).
                    val list = result.data as List<CreditBillEntity>?
                    if (!list.isNullOrEmpty()) {
                        // find gives null when no bill is ACTIVE, so Success(null) is also
                        // published when bills exist but none is active. If several bills are
                        // active, only the first in list order is kept.
                        val activeBill = list.find { it.status == BillStatus.ACTIVE.toString() }
                        model.sortFlow.emit(ResponseState.Success(activeBill))
                    } else {
                        model.sortFlow.tryEmit(ResponseState.Success(null))
                    }
                }

                is ResponseState.Error<*> -> {
                    result.localException?.localizedMessage
                    // When the error carries no localException, a new LocalException is sent so
                    // that the Error state always holds one.
                    model.sortFlow.tryEmit(ResponseState.Error<Any?>(result.localException ?: LocalException()))
                }
            }
        }
    }
}
