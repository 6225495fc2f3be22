/*
 * Publishes the user's card list to the UI as LiveData. getUserCards asks CardRepository for a
 * flow of ResponseState values and copies each emission into _cards, which observers read through
 * the read-only cards property.
 */
package com.sky.apps.ui.wallet.cardsList.myCards

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sky.apps.data.apiDataModel.wallet.CardsRes
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.repository.CardRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class NewMyCardsFragmentVM @Inject constructor(private val cardRepository: CardRepository) :
    ViewModel() {

    private val tag = NewMyCardsFragmentVM::class.java.simpleName
    private val _cards: MutableLiveData<ResponseState<ArrayList<CardsRes>>> =
        MutableLiveData()
    /**
     * Read-only view of _cards so that only this ViewModel can push new states; each ResponseState
     * replaces the previous one for all observers.
     */
    val cards: LiveData<ResponseState<ArrayList<CardsRes>>> get() = _cards

    private val _result: MutableLiveData<ResponseState<Any>> = MutableLiveData()
    val result: LiveData<ResponseState<Any>> get() = _result


    private val defaultCard = CardsRes()


    private val _card: MutableLiveData<ResponseState<CardsRes>> = MutableLiveData()
    val card: LiveData<ResponseState<CardsRes>> get() = _card

    fun getUserCards() {
        Log.d(tag, "getUserCards: ")
        // The outer coroutine only obtains the flow from the repository; collection itself runs in
        // a separate coroutine started by launchIn below.
        viewModelScope.launch {
            val result = cardRepository.getCardsList()
            // launchIn collects in viewModelScope, so emissions stop when the ViewModel is
            // cleared, and each call to getUserCards starts one more collector writing into
            // _cards.
            result.onEach {
                // Assigning value directly, rather than posting it, relies on viewModelScope
                // running on the main dispatcher.
                _cards.value = it
            }.launchIn(viewModelScope)
        }
    }
}
