/*
 * Holds the state of the add-or-edit card screen. The injected card repository, user repository
 * and shared preferences sit beside a selected card and three MutableLiveData flags for input
 * text, saving and enabled. Results for card loading, saving, deleting, validity and editing are
 * each kept in a private MutableLiveData. Each is exposed as a read-only LiveData, so observers
 * can read these streams but cannot post to them.
 */
package com.sky.apps.ui.wallet.cardsList.addOrEditCards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.sky.apps.data.apiDataModel.wallet.CardsRes
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.repository.CardRepository
import com.sky.apps.data.source.repository.UserRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AddOrEditCardFragmentVM @Inject constructor(
    val cardRepository: CardRepository,
    val userRepository: UserRepository,
    val sharedPref: SharedPref
) : ViewModel() {
    private val TAG: String = javaClass.simpleName
    /**
     * Declared lateinit without a default, so reading it before something assigns a card throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedCard: CardsRes
    /**
     * Starts as an empty string, and both flags below start false, so observers get a non-null
     * first value as soon as they subscribe.
     */
    val inputText=MutableLiveData("")
    val isSaving=MutableLiveData(false)
    val isEnabled=MutableLiveData(false)
    /**
     * The public property is typed as LiveData, so the same holder is handed out without its
     * setters.
     */
    private val cardStateMutable =MutableLiveData<ResponseState<CardsRes>>()
    val cardState: LiveData<ResponseState<CardsRes>> =cardStateMutable

    private val saveStateMutable =MutableLiveData<ResponseState<CardsRes>>()
    val saveState: LiveData<ResponseState<CardsRes>> =saveStateMutable

    private val deleteStateMutable =MutableLiveData<ResponseState<Any>>()
    val deleteState: LiveData<ResponseState<Any>> =deleteStateMutable



    private val validMutable =MutableLiveData<Boolean>()
    val isValid: LiveData<Boolean> =validMutable

    private val editStateMutable =MutableLiveData<ResponseState<Any>>()
    val editState: LiveData<ResponseState<Any>> =editStateMutable
}
