/*
 * Feeds the view model's registrationState into a mode-1 collector; collect suspends until that
 * flow completes or the calling coroutine is cancelled.
 */
package card.issuance

import kotlinx.coroutines.CoroutineScope
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.registration_container.CardRegistrationContainerFragment

class CollectSecondFlowLambda(private val fragment: CardRegistrationContainerFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val flow = fragment.viewModel.registrationState
        flow.collect(CardRegistrationCollector(fragment, mode = 1))
    }
}
