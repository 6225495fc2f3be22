/*
 * Fetches the transfer bank cards and feeds each state of the flow into the view model's loading
 * flow through branch 2.
 */
package app.landaro.lambdas

import com.telnorio.ewano.ui.fragments.card_management.hub_cards.CardManagementHubsFragmentVM
import kotlinx.coroutines.CoroutineScope

class LoadTransferBankCardsAction(
    private val vm: CardManagementHubsFragmentVM
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val flow = vm.bankCardCrudUseCase.getTransferBankCards()
        flow.collect(HubCardsCollector(vm, 2))
    }
}
