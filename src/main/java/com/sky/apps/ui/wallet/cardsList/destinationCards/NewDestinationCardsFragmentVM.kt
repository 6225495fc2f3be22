/*
 * Supplies the destination-card screen with its cards, read synchronously from
 * ProfileRes.getDestinationCards and published through read-only LiveData. resultState is a
 * nullable read-only stream over its own private holder, which the fragment observes for Loading,
 * Success and Error.
 */
package com.sky.apps.ui.wallet.cardsList.destinationCards

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.sky.apps.data.apiDataModel.profile.ProfileRes
import com.sky.apps.data.apiDataModel.wallet.DestinationCardsRes
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.repository.UserRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NewDestinationCardsFragmentVM @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {
    private val TAG: String = javaClass.simpleName

    private val isLoadingMutable =MutableLiveData<Boolean>(false)


    private val resultStateMutable =MutableLiveData<ResponseState<Any>?>()
    val resultState: LiveData<ResponseState<Any>?> =resultStateMutable


    private val cardsMutable =MutableLiveData<List<DestinationCardsRes>?>()
    val cards: LiveData<List<DestinationCardsRes>?> =cardsMutable


    fun getUserCards() {
        Log.d(TAG, "getUserCards: ")
        // Assigning value rather than posting requires the main thread, and current observers are
        // notified before this call returns.
        cardsMutable.value=ProfileRes.getDestinationCards()
    }
}
