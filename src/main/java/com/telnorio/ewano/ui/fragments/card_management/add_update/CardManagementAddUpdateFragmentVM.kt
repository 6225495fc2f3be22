package com.telnorio.ewano.ui.fragments.card_management.add_update

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.data.source.entity.bankCard.UpdatedHubBankCardEntity
import com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.bankCard.NewOriginBankCardRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.bankCard.UpdateOriginBankCardRequest
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.bankCard.BankCardCrudUseCase
import com.telnorio.ewano.core.domain.device.DeviceUseCase
import com.telnorio.ewano.core.domain.profile.ProfileDestinationBankCardUseCase
import com.telnorio.ewano.core.domain.profile.ProfileSharedUseCase
import com.telnorio.ewano.core.domain.profile.ProfileUpdateUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import cardmanagement.loadDestinationProfileSuspend
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Holds the submit state and one event stream per card kind so the fragment can react to each
 * request separately.
 */
@HiltViewModel
class CardManagementAddUpdateFragmentVM @Inject constructor(
    val bankCardCrudUseCase: BankCardCrudUseCase,
    val profileDestinationBankCardUseCase: ProfileDestinationBankCardUseCase,
    val profileSharedUseCase: ProfileSharedUseCase,
    val profileUpdateUseCase: ProfileUpdateUseCase,
    val deviceUseCase: DeviceUseCase,
    val configSharedUseCase: ConfigSharedUseCase,
    val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {

    val tag = "CardManagementAddUpdateFragmentVM"

    /**
     * Written by both the fragment and this model; the latest writer decides whether the button is
     * enabled.
     */
    val submitEnabled = MutableStateFlow(false)
    /**
     * SharedFlows without replay: an event emitted while the fragment is not collecting is
     * dropped, not redelivered. They carry this model's Events and the request states
     * (ResponseState) that the split-out emitters (cardmanagement.*) put on them.
     */
    val mutableOriginEvents = MutableSharedFlow<Any>()
    val originEvents: SharedFlow<Any> = mutableOriginEvents.asSharedFlow()
    val mutableTransferEvents = MutableSharedFlow<Any>()
    val transferEvents: SharedFlow<Any> = mutableTransferEvents.asSharedFlow()
    val mutableDestinationEvents = MutableSharedFlow<Any>()
    val destinationEvents: SharedFlow<Any> = mutableDestinationEvents.asSharedFlow()
    val mutableHubEvents = MutableSharedFlow<Any>()
    val hubEvents: SharedFlow<Any> = mutableHubEvents.asSharedFlow()
    val paymentDestinationCardsKey = "paymentDestinationCards"

    /**
     * Adds an origin card (the card management form's add, as itemClickAction names it): the card as
     * typed goes to the server; a card created closes the form as an update does, a failed request
     * gives the form back (the hub events' other states).
     */
    fun addOriginBankCard(bankCard: BankCardEntity) {
        val request = NewOriginBankCardRequest(bankCard.cardNumber, bankCard.cardTitle, bankCard.expireDate, bankCard.isDefault)
        viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
            bankCardCrudUseCase.addOriginBankCard(request).collect { state ->
                when (state) {
                    is ResponseState.Success<*> -> mutableOriginEvents.emit(Event.CreateBankCardEvent)
                    is ResponseState.Error<*> -> mutableHubEvents.emit(state)
                    else -> {}
                }
            }
        }
    }

    /**
     * Adds a destination card to the profile's list (as itemClickAction asks it): the split-out
     * cardmanagement.collectDestinationCards saves the list here and on the server and reports the
     * profile update on the destination events.
     */
    fun collectDestinationCards(cardEntity: DestinationCardEntity) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
            cardmanagement.collectDestinationCards(this@CardManagementAddUpdateFragmentVM, arrayListOf(), cardEntity)
        }
    }

    /** Renames a destination card of the profile's list (as itemClickAction asks it), through cardmanagement.loadDestinationProfileSuspend. */
    fun loadDestinationProfile(cardEntity: DestinationCardEntity) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
            loadDestinationProfileSuspend(this@CardManagementAddUpdateFragmentVM, arrayListOf(), cardEntity)
        }
    }

    fun updateBankCard(
        bankCardEntity: BankCardEntity,
        cardType: String
    ) {
        // Origin cards go through a dedicated request carrying id, expire date, default flag and
        // title.
        if (cardType == "ORIGIN_CARD") {
            val request = UpdateOriginBankCardRequest(
                bankCardEntity.id,
                bankCardEntity.expireDate,
                bankCardEntity.isDefault,
                cardTitle = bankCardEntity.cardTitle
            )
            viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
                // The success event is emitted only when the update request reports success; an
                // error state goes to the hub events, and if the flow throws, nothing is emitted and
                // the form stays disabled.
                bankCardCrudUseCase.updateOriginBankCard(request).collect { state ->
                    when (state) {
                        is ResponseState.Success<*> -> mutableOriginEvents.emit(Event.UpdateBankCardEvent)
                        is ResponseState.Error<*> -> mutableHubEvents.emit(state)
                        else -> {}
                    }
                }
            }
            // Returns so an origin update never falls through to the transfer branch.
            return
        }
        // Any cardType other than origin or transfer launches nothing, so a destination update
        // emits no event.
        if (cardType == "TRANSFER_CARD") {
            val updatedCard = UpdatedHubBankCardEntity(
                bankCardEntity.id,
                bankCardEntity.expireDate,
                bankCardEntity.cardTitle,
                bankCardEntity.isDefault
            )
            viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
                bankCardCrudUseCase.updateTransferBankCard(updatedCard).collect { state ->
                    when (state) {
                        is ResponseState.Success<*> -> mutableTransferEvents.emit(Event.UpdateBankCardEvent)
                        is ResponseState.Error<*> -> mutableHubEvents.emit(state)
                        else -> {}
                    }
                }
            }
        }
    }
}
