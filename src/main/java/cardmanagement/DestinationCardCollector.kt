/*
 * Handles a destination card value in one of two modes set by caseIndex: 0 reads it as the stored
 * card list and appends cardEntity, any other as a profile whose matching card takes cardEntity's
 * title. Both paths fill the shared cards list, save it through the destination card use case, map
 * it to number-and-title pairs under the view model's destination cards key, and send that as a
 * profile attribute update whose states go to emitProfileResponseStateSuspend.
 */
package cardmanagement

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity
import com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity2
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import com.telnorio.ewano.ui.fragments.card_management.add_update.CardManagementAddUpdateFragmentVM
import kotlinx.coroutines.flow.FlowCollector

class DestinationCardCollector(
    private val cards: ArrayList<DestinationCardEntity>,
    private val cardEntity: DestinationCardEntity,
    private val viewModel: CardManagementAddUpdateFragmentVM,
    private val caseIndex: Int,
) : FlowCollector<Any?> {

    /**
     * Nothing ties the value's type to caseIndex, so a value of the other mode's type fails the
     * cast with ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> saveCardList(value as MutableList<DestinationCardEntity>?)
            else -> mergeProfileCards(value as ProfileEntity)
        }
    }

    private suspend fun saveCardList(response: MutableList<DestinationCardEntity>?) {
        // A null stored list throws here; stored cards are appended after anything cards already
        // held.
        cards.addAll(response!!)
        // cardEntity is appended even when a stored card already has the same number.
        cards.add(cardEntity)

        viewModel.profileDestinationBankCardUseCase.addDestinationBankCards(
            cards
        )

        val attrList: ArrayList<DestinationCardEntity2> = ArrayList()

        for (card in cards) attrList.add(
            DestinationCardEntity2(card.cardNumber, card.cardTitle)
        )

        val attributesMap = mutableMapOf<String, Any>()
        attributesMap[viewModel.paymentDestinationCardsKey] = attrList

        // The profile update's states go to the destination events (the form's destination observer).
        val response2 = viewModel.profileUpdateUseCase.updateProfileAttributes(attributesMap)

        response2.collect { emitProfileResponseStateSuspend(viewModel, it as ResponseState<*>) }
    }

    private suspend fun mergeProfileCards(response: ProfileEntity) {
        val tmpList = (response.attributes.destinationCardsList ?: arrayListOf())
        cards.addAll(tmpList)

        if (cards.isEmpty()) return

        // With no matching number, nothing is saved and the profile is not updated.
        val entity = cards.find { card ->
            card.cardNumber == cardEntity.cardNumber
        } ?: return

        // find returns the first card with that number, so that object is retitled in place.
        entity.cardTitle = cardEntity.cardTitle

        cards[cards.indexOf(entity)] = entity

        viewModel.profileDestinationBankCardUseCase.addDestinationBankCards(
            cards
        )

        val attrList: ArrayList<DestinationCardEntity2> = ArrayList()

        for (card in cards) attrList.add(
            DestinationCardEntity2(card.cardNumber, card.cardTitle)
        )

        val attributesMap = mutableMapOf<String, Any>()
        attributesMap[viewModel.paymentDestinationCardsKey] = attrList

        attrList.toString()

        val response2 = viewModel.profileUpdateUseCase.updateProfileAttributes(
            attributesMap
        )

        response2.collect { emitProfileResponseStateSuspend(viewModel, it as ResponseState<*>) }

    }
}
