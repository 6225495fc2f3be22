/*
 * Fetches and deletes destination cards, each time first calling loadUserProfileFromRemote to get
 * userId and deviceId. Results go out on two SharedFlows with no replay, one for the list and one
 * for delete results, which the destinations fragment collects.
 */
package com.telnorio.ewano.ui.fragments.card_management.container.destination_cards

import androidx.lifecycle.viewModelScope

import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResultWrapper
import com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.profile.DestinationCardListResponse
import com.telnorio.ewano.core.domain.bankCard.BankCardCrudUseCase
import com.telnorio.ewano.core.domain.profile.ProfileDestinationBankCardUseCase
import com.telnorio.ewano.core.domain.profile.ProfileUpdateUseCase

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import unnamed.BaseViewModel

class CardManagementDestinationsFragmentVM(
    private val bankCardCrudUseCase: BankCardCrudUseCase,
    private val profileDestinationBankCardUseCase: ProfileDestinationBankCardUseCase,
    private val profileUpdateUseCase: ProfileUpdateUseCase,
    private val coroutineDispatchers: CoroutineDispatchers
) : BaseViewModel() {
    val TAG: String = "CardManagementDestinationsFragmentVM"
    val destinationCardsEvents = MutableSharedFlow<ResultWrapper<DestinationCardListResponse>>()
    val destinationCardsEventsFlow = destinationCardsEvents.asSharedFlow()

    /**
     * collectLatest means a new profile emission cancels a card fetch still in progress. Only
     * Success and Failure are re-emitted; other wrapper states are dropped.
     */
    fun getDestinationCards() {
        viewModelScope.launch {
            profileUpdateUseCase.loadUserProfileFromRemote().collectLatest { updateUserInfoParams ->
                profileDestinationBankCardUseCase.getData(
                    updateUserInfoParams.userId, updateUserInfoParams.deviceId
                ).collectLatest {
                    when (it) {
                        is ResultWrapper.Failure -> {
                            destinationCardsEvents.emit(ResultWrapper.Failure(it.errorState))
                        }

                        is ResultWrapper.Success -> {
                            destinationCardsEvents.emit(ResultWrapper.Success(it.data))

                        }

                        else -> {}
                    }
                }
            }
        }
    }

    val updateEvents = MutableSharedFlow<ResultWrapper<Any?>>()
    val updateEventsFlow = updateEvents.asSharedFlow()

    /**
     * Identifies the card by its number and title rather than an id. Every wrapper from the use
     * case, not only Success, is passed on to updateEvents, and the fragment reloads only on
     * Success.
     */
    fun deleteDestinationCard(cardData: DestinationCardEntity) {
        viewModelScope.launch {
            profileUpdateUseCase.loadUserProfileFromRemote().collectLatest { updateUserInfoParams ->
                bankCardCrudUseCase.deleteDestinationBankCard(
                        cardData.cardNumber, cardData.cardTitle, updateUserInfoParams.userId, updateUserInfoParams.deviceId
                ).collectLatest {
                    updateEvents.emit(it)
                }
            }
        }
    }
}
