/*
 * Starts a gift purchase for an id and passes every state the repository flow emits into LiveData,
 * which the UI reads only through buyGiftState.
 */
package com.sky.apps.ui.gift_card

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sky.apps.data.apiDataModel.giftCard.GiftDataResult
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.repository.GiftRepository
import kotlinx.coroutines.launch

class GiftCardSubmitOrderVM(val repository: GiftRepository) : ViewModel() {

    val className = GiftCardSubmitOrderVM::class.java.name

    private val mutableBuyGiftState = MutableLiveData<ResponseState<GiftDataResult>>()
    val buyGiftState: LiveData<ResponseState<GiftDataResult>> = mutableBuyGiftState

    fun buyGift(id: String) {
        Log.d(className, "buyGift: ")
        // Collection runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        // Each call starts its own collector, and all of them feed the same LiveData.
        viewModelScope.launch {
            repository.buyGift(id).collect {
                mutableBuyGiftState.postValue(it)
            }
        }
    }

}
