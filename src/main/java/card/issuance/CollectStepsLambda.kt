/*
 * Feeds the view model's currentStep into a mode-0 collector, so each emitted step moves the pager
 * and repaints the indicator until collection stops.
 */
package card.issuance

import kotlinx.coroutines.CoroutineScope
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.registration_container.CardRegistrationContainerFragment

class CollectStepsLambda(private val fragment: CardRegistrationContainerFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val flow = fragment.viewModel.currentStep
        flow.collect(CardRegistrationCollector(fragment, mode = 0))
    }
}
