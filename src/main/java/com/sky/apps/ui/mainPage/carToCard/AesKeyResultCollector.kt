/*
 * Reacts to the AES key response by submitting the transfer straight away, then publishing every
 * result to aesKeyResult.
 */
package com.sky.apps.ui.mainPage.carToCard

import com.sky.apps.data.apiDataModel.wallet.CardRandomKeyRes
import com.sky.apps.data.source.remote.ResponseState
import kotlinx.coroutines.flow.FlowCollector

class AesKeyResultCollector(
    private val vm: CardToCardPayFragmentVM,
    private val cardId: String
) : FlowCollector<ResponseState<CardRandomKeyRes>> {

    override suspend fun emit(value: ResponseState<CardRandomKeyRes>) {
        if (value is ResponseState.Success) {
            vm.submitCardToCard(
                cardId,
                value.data?.aesSecurityKey!!
            )
            // postValue hands delivery to the main thread later, so observers may see this result
            // after the submit has started.
            vm._aesKeyResult.postValue(value)
        } else
            vm._aesKeyResult.postValue(value)
    }
}
