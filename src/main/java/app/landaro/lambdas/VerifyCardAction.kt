/*
 * Verifies the given card number against the view model's current deep link; branch 4 falls into
 * the collector's else case, so states reach the error flow.
 */
package app.landaro.lambdas

import com.telnorio.ewano.ui.fragments.card_management.hub_cards.CardManagementHubsFragmentVM
import kotlinx.coroutines.CoroutineScope

class VerifyCardAction(
    private val vm: CardManagementHubsFragmentVM,
    private val cardNumber: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val deepLink = vm.currentDeepLink
        val flow = vm.hubUseCase.verifyCard(deepLink, cardNumber)
        flow.collect(HubCardsCollector(vm, 4))
    }
}
