/*
 * Collects the view model's combinedState through collector case 2, suspending until the flow
 * completes or the coroutine is cancelled.
 */
package app.prilera.activation

import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.ResultFragment

class LoadingStateObserver(
    private val fragment: ResultFragment
) {
    suspend operator fun invoke() {
        fragment.viewModel.combinedState.collect(
            ActivationStateCollector(fragment, 2)
        )
    }
}
