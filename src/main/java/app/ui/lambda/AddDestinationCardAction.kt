/*
 * Removes the card whose number matches the entity from the stored destination list, then saves
 * that list locally and sends it to the profile. The first coroutine collects the use case's card
 * flow into the shared list through CardListCollector, and join() holds the second block until
 * that collection ends. The second block edits the same list, maps each card to a
 * DestinationCardsRemoteResponse under the view model's cards tag, and passes the update's
 * response states to DestinationCardsHandler.
 */
package app.ui.lambda

import androidx.lifecycle.viewModelScope
import app.helpers.extractDigitsNormalized
import com.telnorio.ewano.core.data.source.remote.apiModel.profile.DestinationCardsRemoteResponse
import com.telnorio.ewano.ui.fragments.card_management.destination_cards.CardManagementDestinationsFragmentVM
import kotlinx.coroutines.launch

class AddDestinationCardAction(
    private val entity: com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity,
    private val vm: CardManagementDestinationsFragmentVM,
    private val list: ArrayList<com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity>
) {
    suspend operator fun invoke() {

        // Load the stored cards first, then drop the one with the entity's number, save and sync the profile
        vm.viewModelScope.launch {
            vm.profileDestinationBankCardUseCase.destinationBankCardList.collect(
                CardListCollector(
                    0,
                    list
                )
            )
        }.join()
        vm.viewModelScope.launch {
            // The entity's number is rewritten in place before the lookup, so the comparison below
            // uses the normalized form.
            entity.cardNumber = entity.cardNumber.extractDigitsNormalized()
            if (list.isNotEmpty()) {
                // Only the first card with an equal number is removed; any later duplicates stay
                // in the list that is saved and sent.
                val first =
                    list.find { it.cardNumber == entity.cardNumber }
                if (first != null) {
                    val index = list.indexOf(first)
                    if (index != -1)
                        list.removeAt(index)
                }
            }
            // The local store gets the reduced list before the remote profile update starts.
            vm.profileDestinationBankCardUseCase.addDestinationBankCards(list)

            val cardsRemoteResponsesList: ArrayList<DestinationCardsRemoteResponse> =
                arrayListOf()
            list.forEach {
                cardsRemoteResponsesList.add(
                    DestinationCardsRemoteResponse(
                        it.cardNumber,
                        it.cardTitle,
                    )
                )
            }

            val attributes = mutableMapOf<String, Any?>(
                vm.cardsTag to cardsRemoteResponsesList
            )
            cardsRemoteResponsesList.toString()

            vm.profileUpdateUseCase.updateProfileAttributes(
                attributes
            ).collect(
                DestinationCardsHandler(vm, 0)
            )
        }
    }
}
