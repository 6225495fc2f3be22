/*
 * Handles one payment result on the operator bill payment screen: it stores the reference on the
 * view model, then turns the (state, reference) pair into a UI event on the event flow.
 */
package app.bill

import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillPDPFragmentVM
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillPDPFragmentVM.UiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

class EmitPairLambda(
    private val viewModel: OperatorBillPDPFragmentVM,
    private val pair: Pair<Any, String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The reference is set before emitting, so anything reacting to the event already sees the
        // new reference.
        viewModel.reference = pair.second
        viewModel.eventFlow.emit(pair)
    }
}

/** A (payment state, reference) pair as the screen's event, mapped as OperatorBillPDPFragmentVM.submitPayment maps it. */
private suspend fun MutableSharedFlow<UiEvent>.emit(pair: Pair<Any, String>) {
    when (val result = pair.first) {
        is ResponseState.Success<*> -> emit(UiEvent.Success(pair.second))
        is ResponseState.Error<*> -> emit(UiEvent.Failure(result.localException?.errorMessage.toString()))
        ResponseState.Loading -> emit(UiEvent.Loading)
        else -> Unit
    }
}
