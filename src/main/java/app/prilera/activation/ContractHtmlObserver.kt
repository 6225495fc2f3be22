/*
 * Collects the view model's toastEventsFlow through collector case 4, suspending until the flow
 * completes or the coroutine is cancelled.
 */
package app.prilera.activation

import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.ResultFragment

class ContractHtmlObserver(
    private val fragment: ResultFragment
) {
    suspend operator fun invoke() {
        fragment.viewModel.toastEventsFlow.collect(
            ActivationStateCollector(fragment, 4)
        )
    }
}
