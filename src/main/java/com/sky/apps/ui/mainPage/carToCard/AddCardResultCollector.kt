/*
 * Handles the response to adding a card for a card-to-card payment. On success it either asks for
 * the OTP (second password) for the new card or goes straight to fetching the AES key, using state
 * held in the view model. Every result, success or not, is then written to addCardResult.
 */
package com.sky.apps.ui.mainPage.carToCard

import com.sky.apps.data.apiDataModel.wallet.CardsRes
import com.sky.apps.data.localDataModel.CardToCardData
import com.sky.apps.data.source.remote.ResponseState
import kotlinx.coroutines.flow.FlowCollector

class AddCardResultCollector(
    private val payAfterAdd: Boolean,
    private val vm: CardToCardPayFragmentVM,
    private val cardToCardData: CardToCardData
) : FlowCollector<ResponseState<CardsRes>> {

    override suspend fun emit(value: ResponseState<CardsRes>) {
        if (value is ResponseState.Success) {
            // When paying right after adding, the new id is kept in vm.cardId and the OTP is
            // requested by id (isById = true), so the card number is not sent again.
            if (payAfterAdd){
                vm.isAddCardInProgress = false
                vm.cardId = value.data!!.id
                vm.getCardSecondPassword(
                    true,
                    value.data!!.id,
                    cardToCardData.amount
                )
            } else
                vm.getAesSecurityKey(
                    value.data!!.id,
                    vm.cvv2,
                    "",
                    cardToCardData
                )
            vm._addCardResult.value = value
        } else
            vm._addCardResult.value = value
    }
}
