package app.credit.detail

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.credit.credit_managment.CreditDetailFragmentViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each state of a credit detail request on to the view model: [kind] 0 the cancel request's
 * states to the status flow, otherwise the SIM status request's states to the history flow.
 */
class ViewModelFlowCollector(
    private val viewModel: CreditDetailFragmentViewModel,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val state = value as ResponseState<*>
        if (kind == 0) viewModel.EmitResponseStateCoroutine(state) else viewModel.EmitHistoryStateCoroutine(state)
    }
}
