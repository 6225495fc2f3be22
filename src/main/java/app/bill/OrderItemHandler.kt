package app.bill

import androidx.paging.PagingData
import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillFragmentVM
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Puts one page list of the bill history into the view model's list state; OperatorBillCollector
 * runs it on the main dispatcher.
 */
class OrderItemHandler(
    private val viewModel: OperatorBillFragmentVM,
    private val item: PagingData<Any>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        SetOperatorBillStateLambda(viewModel, item).invoke()
    }
}
