package app.bill

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillFragmentVM
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Hands one inquiry response to the view model's result events; OperatorBillCollector runs it on
 * the main dispatcher.
 */
class OperatorBillResponseHandler(
    private val viewModel: OperatorBillFragmentVM,
    private val state: ResponseState<*>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        EmitResponseStateLambda(viewModel, state).invoke()
    }
}
