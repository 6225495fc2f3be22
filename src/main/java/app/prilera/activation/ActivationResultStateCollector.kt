/*
 * Passes every event from the result view model's event flow to StateCollector with code 9. It
 * suspends until that collection ends.
 */
package app.prilera.activation

import app.cardselection.StateCollector
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.ActivationResultFragment

class ActivationResultStateCollector(private val fragment: ActivationResultFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.eventFlow.collect(StateCollector(fragment, 9))
    }
}
