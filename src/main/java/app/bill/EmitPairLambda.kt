package app.bill

import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillPDPFragmentVM
import kotlinx.coroutines.CoroutineScope

class EmitPairLambda(
    private val viewModel: OperatorBillPDPFragmentVM,
    private val pair: Pair<Any, String>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The reference is set before the emit, so anything that collects the pair already sees the
     * matching reference.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.reference = pair.second
        viewModel.eventFlow.emit(pair)
    }
}
