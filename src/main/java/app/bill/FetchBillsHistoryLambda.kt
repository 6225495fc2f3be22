/*
 * Requests operator bill history for a query with the literal 100 and forwards each PagingData to
 * an OperatorBillCollector built with 0.
 */
package app.bill

import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillFragmentVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class FetchBillsHistoryLambda(
    private val viewModel: OperatorBillFragmentVM,
    private val query: String
) {

    suspend fun invoke(scope: CoroutineScope) {
        val logTag = viewModel.tag
        @Suppress("UNCHECKED_CAST")
        val billsFlow = viewModel.billsUseCase.getBillsHistory(query, "OPERATOR", 100) as Flow<PagingData<Any>>
        // cachedIn keeps loaded pages in the caller's scope; the unchecked cast only erases the
        // item type.
        billsFlow.cachedIn(scope).collect(OperatorBillCollector(viewModel, 0))
    }
}
