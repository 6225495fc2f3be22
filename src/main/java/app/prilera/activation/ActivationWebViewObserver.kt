/*
 * Collects the view model's dialogEventsFlow through collector case 3, suspending until the flow
 * completes or the coroutine is cancelled.
 */
package app.prilera.activation

import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.ResultFragment

class ActivationWebViewObserver(
    private val fragment: ResultFragment
) {
    suspend operator fun invoke() {
        fragment.viewModel.dialogEventsFlow.collect(
            ActivationStateCollector(fragment, 3)
        )
    }
}
