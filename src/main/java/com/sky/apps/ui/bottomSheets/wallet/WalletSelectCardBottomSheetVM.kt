/*
 * Supplies the select-card sheet with cards through cards. They are built right away from
 * ProfileRes.destinationCards, or loaded from CardRepository inside viewModelScope.
 */
package com.sky.apps.ui.bottomSheets.wallet

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sky.apps.data.apiDataModel.base.LocalException
import com.sky.apps.data.apiDataModel.profile.ProfileRes
import com.sky.apps.data.apiDataModel.wallet.CardsRes
import com.sky.apps.data.source.repository.CardRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class WalletSelectCardBottomSheetVM @Inject constructor(
    val cardRepository: CardRepository
) : ViewModel() {
    val tag = this::class.java.simpleName

    val isLoading = MutableLiveData(false)
    val showProgress = MutableLiveData(false)

    val errorEvent = MutableLiveData<LocalException?>()

    /**
     * Writable only inside the view model; the sheet observes the read-only cards.
     */
    private val mutableCards = MutableLiveData<ArrayList<CardsRes>?>()
    val cards: LiveData<ArrayList<CardsRes>?> = mutableCards

    fun getUserCards(selectDestinationCard: Boolean) {
        Log.d(tag, "getUserCards:")
        if (selectDestinationCard) {
            Log.d(tag, "getDestinationCardsList:")
            val list = ArrayList<CardsRes>()
            // Each destination card becomes a CardsRes with its number and title. With no
            // destination cards, an empty list is still published.
            for (destinationCard in ProfileRes.destinationCards) {
                list.add(CardsRes("", number = destinationCard.cardNumber, ownerName = destinationCard.cardTitle))
            }
            mutableCards.value = list
        } else {
            Log.d(tag, "getUserCardsList:")
            // The coroutine is cancelled when the view model is cleared. viewModelScope runs on
            // the main dispatcher, so setting value directly is allowed.
            viewModelScope.launch {
                mutableCards.value = cardRepository.getCards()
            }
        }
    }
}
