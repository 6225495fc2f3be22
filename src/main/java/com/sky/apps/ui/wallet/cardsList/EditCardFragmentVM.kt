package com.sky.apps.ui.wallet.cardsList

import androidx.lifecycle.LiveData
import unnamed.ApiRepository
import unnamed.BaseResponse
import unnamed.CardInfo
import unnamed.Resource
import androidx.lifecycle.MutableLiveData as gh
import androidx.lifecycle.ViewModel as oh

class EditCardFragmentVM(
    private val apiRepo:ApiRepository
):oh() {

    /**
     * Holds the latest result of a card request; the fragment observes it through the read-only
     * view below.
     */
    val cardResult=gh<Resource<BaseResponse<CardInfo>>>()
    val cardResultLive: LiveData<Resource<BaseResponse<CardInfo>>> =cardResult
}
