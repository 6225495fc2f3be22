/*
 * Asks the hub use case to add a transfer card, then suspends until the returned flow is fully
 * collected.
 */
package app.landaro.lambdas

import com.telnorio.ewano.core.data.source.remote.apiModel.hub.HubAddCardRequest
import com.telnorio.ewano.ui.fragments.card_management.hub_cards.CardManagementHubsFragmentVM
import kotlinx.coroutines.CoroutineScope

class AddTransferCardAction(
    private val vm: CardManagementHubsFragmentVM
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val request = HubAddCardRequest("prefix:walletapp://transfer.from.hub/")
        val flow = vm.hubUseCase.addTransferCard(request)
        // Branch 0 routes each state to the view model's navigation flow.
        flow.collect(HubCardsCollector(vm, 0))
    }
}
