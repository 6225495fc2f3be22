/*
 * Holds state for a destination-card list screen: loading, select-all, delete-mode and search
 * flags, the card list and a request-result slot. loadCards fills the list from AppStore's stored
 * destinationCards rather than from the API.
 */
package com.sky.apps.ui.wallet.cardsList

import android.content.Context
import androidx.lifecycle.LiveData
import unnamed.ApiRepository
import unnamed.AppStore
import unnamed.BaseResponse
import unnamed.DestinationCard
import unnamed.Resource
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class DestinationCardsFragmentVM(
    private val apiRepo:ApiRepository,
    private val context: Context
) : ViewModel() {

    val isLoading=MutableLiveData(false)
    val isSelectAll=MutableLiveData(false)
    val isDeleteMode=MutableLiveData(false)
    val searchQuery=MutableLiveData("")
    val cards=MutableLiveData<ArrayList<DestinationCard>>()
    val cardsLive: LiveData<ArrayList<DestinationCard>> =cards
    val cardsResult=MutableLiveData<Resource<BaseResponse<Any>>>()
    val cardsResultLive: LiveData<Resource<BaseResponse<Any>>> =cardsResult

    fun loadCards(){
        // A null stored list gives an empty list.
        val cards=AppStore.getInstance().data.destinationCards?:ArrayList()
        // Wrapping in a new ArrayList means adding to or removing from the exposed list does not
        // change the list held in AppStore.
        this.cards.i(ArrayList(cards))
    }
}
