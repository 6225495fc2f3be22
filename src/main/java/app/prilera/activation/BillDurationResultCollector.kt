package app.prilera.activation

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.PaymentConfigurationVM
import kotlinx.coroutines.flow.FlowCollector

/**
 * The answer to sending the chosen bill [day] (PaymentConfigFragmentLambda, the confirm button; [kind]
 * names that caller): once saved the day is kept and the step moves on (DurationRefreshRequest); an
 * error or loading goes to the step's state as MultiCaseCollector sets it.
 */
class BillDurationResultCollector(
    private val day: Int,
    val kind: Int,
    private val vm: PaymentConfigurationVM
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (val response = value as ResponseState<*>) {
            is ResponseState.Success<*> -> {
                vm.prileRaUseCase.setSelectedDay(day)
                vm.events.emit(DurationRefreshRequest)
            }
            is ResponseState.Error -> vm.state.value = LoadFailed(response.localException)
            is ResponseState.Loading -> vm.state.value = Loading
            else -> {}
        }
    }
}
