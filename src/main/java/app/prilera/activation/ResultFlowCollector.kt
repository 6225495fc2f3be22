package app.prilera.activation

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.ActivationNavigation
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.ResultViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * The result step's server answers into [ResultViewModel]'s events: [kind] 0 the activation (on
 * success the app goes home), 1 the contract and 2 the terms (their text goes to toastEvents, the
 * flow the split-out ActivationStateCollector shows the rules from), 3 the bill duration. Loading
 * shows on the action button; an error clears it and goes to errorEvents.
 */
class ResultFlowCollector(private val vm: ResultViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (val state = value as ResponseState<*>) {
            is ResponseState.Loading -> vm.resultEvents.emit(true)
            is ResponseState.Error -> {
                vm.resultEvents.emit(false)
                vm.errorEvents.emit(state.localException?.errorMessage)
            }
            is ResponseState.Success<*> -> {
                vm.resultEvents.emit(false)
                when (kind) {
                    0 -> vm.navigationEvents.emit(ActivationNavigation.GoToHome)
                    1, 2 -> vm.toastEvents.emit(state.data?.toString() ?: "")
                    else -> vm.errorEvents.emit(null)
                }
            }
            else -> {}
        }
    }
}

