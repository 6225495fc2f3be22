/*
 * Collects the view model's resultEventsFlow through collector case 1, suspending until the flow
 * completes or the coroutine is cancelled.
 */
package app.prilera.activation

import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.ResultFragment

class ResultMessageObserver(
    private val fragment: ResultFragment
) {
    suspend operator fun invoke() {
        fragment.viewModel.resultEventsFlow.collect(
            ActivationStateCollector(fragment, 1)
        )
    }
}
