/*
 * Collects the view model's navigationEventsFlow through collector case 0, suspending until the
 * flow completes or the coroutine is cancelled.
 */
package app.prilera.activation

import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.ResultFragment

class ActivationStateObserver(
    private val fragment: ResultFragment
) {
    suspend operator fun invoke() {
        fragment.viewModel.navigationEventsFlow.collect(
            ActivationStateCollector(fragment, 0)
        )
    }
}
