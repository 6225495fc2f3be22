/*
 * Holds the transfer screen's state, shared by CardToCardGetDetailsFragment and its data-bound
 * layout. The plain fields describe the chosen card: loadSourceCard or the card picker fill them,
 * and openPaymentPage reads them. The LiveData flags are what the fragment observes.
 */
package com.sky.apps.ui.mainPage.carToCard

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.repository.UserRepository
import unnamed.SingleLiveEvent

class CardToCardGetDetailsFragmentVM @ViewModelInject constructor(
    userRepository: UserRepository
) : ViewModel() {

    private val className: String = CardToCardGetDetailsFragmentVM::class.java.name

    var cardId = ""
    var expireYear = ""
    var expireMonth = ""
    var isDefaultCard = false
    var cardTitle = ""
    val messageEvent = SingleLiveEvent<Boolean>()

    private val mutableResponse = MutableLiveData<ResponseState<Any>>()
    val response: LiveData<ResponseState<Any>> = mutableResponse

    val isLoading = MutableLiveData(false)
    val isConfirmEnabled = MutableLiveData(false)
    val isBankListVisible = MutableLiveData(false)
    val isError = MutableLiveData(false)
    /**
     * Both card fields start enabled; a card from the navigation argument or the picker changes
     * these.
     */
    val sourceCardEnabled = MutableLiveData(true)
    val destinationCardEnabled = MutableLiveData(true)

}
