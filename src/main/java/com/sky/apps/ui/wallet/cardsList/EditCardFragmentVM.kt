/*
 * Holds a Resource-wrapped BaseResponse of CardInfo for the edit-card screen. It is writable
 * through cardResult and exposed read-only as cardResultLive.
 */
package com.sky.apps.ui.wallet.cardsList

import androidx.lifecycle.LiveData
import unnamed.ApiRepository
import unnamed.BaseResponse
import unnamed.CardInfo
import unnamed.Resource
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class EditCardFragmentVM(
    private val apiRepo:ApiRepository
):ViewModel() {

    val cardResult=MutableLiveData<Resource<BaseResponse<CardInfo>>>()
    val cardResultLive: LiveData<Resource<BaseResponse<CardInfo>>> =cardResult
}
