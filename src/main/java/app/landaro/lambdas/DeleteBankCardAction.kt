/*
 * Deletes a bank card by its id through the card CRUD use case and suspends while the resulting
 * flow is collected.
 */
package app.landaro.lambdas

import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.ui.fragments.card_management.hub_cards.CardManagementHubsFragmentVM
import kotlinx.coroutines.CoroutineScope

class DeleteBankCardAction(
    private val vm: CardManagementHubsFragmentVM,
    private val card: BankCardEntity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val id = card.id
        val flow = vm.bankCardCrudUseCase.deleteOriginBankCard(id)
        // Branch 1 sends each state into the view model's cards flow.
        flow.collect(HubCardsCollector(vm, 1))
    }
}
