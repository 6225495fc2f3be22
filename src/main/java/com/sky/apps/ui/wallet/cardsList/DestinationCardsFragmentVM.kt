package com.sky.apps.ui.wallet.cardsList

import android.content.Context
import androidx.lifecycle.LiveData
import unnamed.ApiRepository
import unnamed.AppStore
import unnamed.BaseResponse
import unnamed.DestinationCard
import unnamed.Resource
import androidx.lifecycle.MutableLiveData as gh
import androidx.lifecycle.ViewModel as oh

class DestinationCardsFragmentVM(
    private val apiRepo:ApiRepository,
    private val context: Context
) : oh() {

    val isLoading=gh(false)
    val isSelectAll=gh(false)
    val isDeleteMode=gh(false)
    val searchQuery=gh("")
    val cards=gh<ArrayList<DestinationCard>>()
    val cardsLive: LiveData<ArrayList<DestinationCard>> =cards
    val cardsResult=gh<Resource<BaseResponse<Any>>>()
    val cardsResultLive: LiveData<Resource<BaseResponse<Any>>> =cardsResult

    fun loadCards(){
        // A null card list from the store is treated as empty, so observers always receive a list.
        val cards=AppStore.getInstance().data.destinationCards?:ArrayList()
        // Posts a copy so later changes to the list held by the store do not reach the observed
        // list.
        this.cards.i(ArrayList(cards))
    }
}
