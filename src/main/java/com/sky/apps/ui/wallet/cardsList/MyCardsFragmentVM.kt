/*
 * Fetches the user's cards from the repository as a flow of Resource states and mirrors each state
 * into LiveData for the screen. A call to getUserCards starts collecting in viewModelScope, so
 * collection stops when the view model is cleared. Loading, Success and all other states drive the
 * isLoading and hasError flags. A successful response that carries data replaces the cards list.
 */
package com.sky.apps.ui.wallet.cardsList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.ApiRepository
import unnamed.ApiResponse
import unnamed.Card
import unnamed.Resource

class MyCardsFragmentVM(
    private val apiRepo: ApiRepository
) : ViewModel() {

    /**
     * Every flag starts false, so observers see no spinner and no error before the first fetch.
     */
    val isLoading = MutableLiveData(false)
    val isEmpty = MutableLiveData(false)
    val isRefreshing = MutableLiveData(false)
    val hasError = MutableLiveData(false)
    val isRetrying = MutableLiveData(false)

    /**
     * Kept private so only this view model writes the list, while the screen reads it through
     * cards.
     */
    private val mutableCards = MutableLiveData<ArrayList<Card>>()
    val cards: LiveData<ArrayList<Card>> = mutableCards

    private val mutableCardsResponse = MutableLiveData<Resource<ApiResponse<Card>>>()
    val cardsResponse: LiveData<Resource<ApiResponse<Card>>> = mutableCardsResponse

    private val mutableActionResult = MutableLiveData<Resource<ApiResponse<Any>>>()
    val actionResult: LiveData<Resource<ApiResponse<Any>>> = mutableActionResult

    /**
     * Each call starts another collection of a fresh fetchUserCards flow, and earlier collections
     * keep running until their flow ends or the scope is cleared.
     */
    fun getUserCards() {
        viewModelScope.launch {
            // The flow is collected in its own coroutine on the view model scope
            apiRepo.fetchUserCards().onEach {
                // Assigning value needs the main thread, which the default dispatcher of
                // viewModelScope provides.
                when(it) {
                    is Resource.Success -> {
                        // Loading is cleared on Success, which also clears an earlier error;
                        // any other non-loading state clears it and sets the error flag.
                        isLoading.value = false
                        hasError.value = false

                        // A Success whose success flag is false, or whose data is null, leaves
                        // cards at their last loaded value, yet loading and error are still
                        // cleared above.
                        if (it.value.success && it.value.data != null) {
                            mutableCards.value = it.value.data
                        }
                    }

                    Resource.Loading -> {
                        isLoading.value = true
                    }

                    else -> {
                        isLoading.value = false
                        hasError.value = true
                    }
                }
            }.launchIn(viewModelScope)
        }
    }
}
