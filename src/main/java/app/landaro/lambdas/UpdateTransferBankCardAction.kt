/*
 * Saves a card's edited fields through the card CRUD use case and routes each resulting state to
 * the view model's dialog flow through branch 3.
 */
package app.landaro.lambdas

import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.data.source.entity.bankCard.UpdatedHubBankCardEntity
import com.telnorio.ewano.ui.fragments.card_management.hub_cards.CardManagementHubsFragmentVM
import kotlinx.coroutines.CoroutineScope

class UpdateTransferBankCardAction(
    private val vm: CardManagementHubsFragmentVM,
    private val card: BankCardEntity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Only the id, expiry date, title and default flag are copied from the card, in this
        // constructor order.
        val entity = UpdatedHubBankCardEntity(
            card.id,
            card.expireDate,
            card.cardTitle,
            card.isDefault
        )
        val flow = vm.bankCardCrudUseCase.updateTransferBankCard(entity)
        flow.collect(HubCardsCollector(vm, 3))
    }
}
