/*
 * Runs as a suspend function over a coroutine scope: it collects the view model repository's
 * locally stored profile flow into a StateCollector built with the view model and 25.
 */
package app.creditcard.info

import kotlinx.coroutines.CoroutineScope
import app.melnotix.StateCollector
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.user_info.CardInfoVM
import com.telnorio.ewano.core.domain.profile.getProfileFromLocalFlow

class CardInfoProfileCollector(
    private val viewModel: CardInfoVM
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow completes or the coroutine is cancelled; the scope
        // argument is not used.
        viewModel.repository.getProfileFromLocalFlow().collect(StateCollector(viewModel, 25))
    }
}
