/*
 * Holds the data for the hub card screen. Each public action launches a coroutine in
 * viewModelScope, calls a bank card or hub use case and emits the result on a matching shared flow
 * that the fragment collects. The flows have no replay, so only collectors active at the time of
 * emission get a value. A deep link triggers a card reload only when hubId has been set to a
 * non-empty value.
 */
package com.telnorio.ewano.ui.fragments.card_management.container.hub_cards

import androidx.lifecycle.viewModelScope

import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.data.source.entity.hub.HubEntity
import com.telnorio.ewano.core.domain.bankCard.BankCardCrudUseCase
import com.telnorio.ewano.core.domain.hub.HubUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import unnamed.BaseViewModel

@HiltViewModel
class CardManagementHubsFragmentVM @Inject constructor(
    private val bankCardCrud: BankCardCrudUseCase,
    private val hubUseCase: HubUseCase
) :
    BaseViewModel() {

    // ----- components -----
    private val logTag = CardManagementHubsFragmentVM::class.java.simpleName

    // ---- flows -------
    private val _errorMode = MutableSharedFlow<Boolean>()
    val errorMode = _errorMode.asSharedFlow()

    private val _cardList = MutableSharedFlow<List<BankCardEntity>>()
    val cardList = _cardList.asSharedFlow()

    private val _hubList = MutableSharedFlow<List<HubEntity>>()
    val hubList = _hubList.asSharedFlow()

    private val _deleteResult = MutableSharedFlow<String>()
    val deleteResult = _deleteResult.asSharedFlow()

    private val _defaultCard = MutableSharedFlow<List<BankCardEntity>>()
    val defaultCard = _defaultCard.asSharedFlow()

    /**
     * Empty by default, so handleDeepLink does nothing until some caller assigns this.
     */
    var hubId: String = ""

    fun handleDeepLink(deepLink: String) {
        if (hubId.isNotEmpty() && deepLink.isNotEmpty()) {
            viewModelScope.launch {
                // The lookup result is only checked for null; a non-null result reloads the cards
                // through cardList.
                val result = hubUseCase.getHubIdByBankId(hubId, deepLink)
                if (result != null) {
                    loadCards()
                }
            }
        }
    }

    fun getHubs() {
        viewModelScope.launch {
            _hubList.emit(hubUseCase.getHubs())
        }
    }

    fun loadCards() {
        viewModelScope.launch {
            _cardList.emit(bankCardCrud.loadCards())
        }
    }

    fun deleteCard(card: BankCardEntity) {
        viewModelScope.launch {
            _deleteResult.emit(bankCardCrud.deleteCard(card))
        }
    }

    fun setDefault(defaultBankCard: BankCardEntity) {
        viewModelScope.launch {
            // Emits whatever setCardDefault returns, and the fragment treats any emission as a
            // signal to reload the cards.
            _defaultCard.emit(bankCardCrud.setCardDefault(defaultBankCard))
        }
    }
}
