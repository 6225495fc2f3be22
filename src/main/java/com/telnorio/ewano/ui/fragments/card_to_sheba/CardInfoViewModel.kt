/*
 * Keeps one CardInfoState in a MutableStateFlow and changes it only through copy updates, made
 * either directly in handleEvent or from coroutines in viewModelScope. Construction starts three
 * loads: the origin bank cards, the remote configs, and the shared content, whose
 * TransferToShebaModal dialog is stored when it is not disabled. handleEvent routes each event.
 * GetShebaParams streams an IBAN request into shebaState, ResetCardsEvent either reloads the cards
 * after the configured expiry or rechecks the chosen card's bank, and the input events copy the
 * typed or picked card into state. Requests named on CardInfoUseCase are private extensions that
 * forward to ibnUseCase and bankCardUseCase.
 */
package com.telnorio.ewano.ui.fragments.card_to_sheba

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.garlenex.CardInfoState
import app.garlenex.ClearSelectionEvent
import app.garlenex.ControllerHolder
import app.garlenex.GetShebaParams
import app.garlenex.ResetCardsEvent
import app.garlenex.TryAgainEvent
import app.garlenex.UpdateBankCardInput
import app.garlenex.UpdateBankCardNumberInput

import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.domain.appConfig.AllConfigsFromRemoteUseCase
import com.telnorio.ewano.core.domain.appConfig.ContentSharedUseCase
import com.telnorio.ewano.core.domain.bankCard.BankCardCrudUseCase
import com.telnorio.ewano.core.domain.bankCard.IbnCardNumberUseCase
import com.telnorio.ewano.core.domain.card_info.CardInfoBankAvailabilityUseCase
import com.telnorio.ewano.core.domain.card_info.CardInfoUseCase

import events.ContractNavigationFactory

import java.util.Objects

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Every use case is a public val except ibnUseCase and allConfigsFromRemoteUseCase. ibnUseCase is
 * still readable from outside through ibnCardNumberUseCase.
 */
class CardInfoViewModel(
    val bankAvailabilityUseCase: CardInfoBankAvailabilityUseCase,
    val cardInfoUseCase: CardInfoUseCase,
    val bankCardUseCase: BankCardCrudUseCase,
    private val ibnUseCase: IbnCardNumberUseCase,
    private val allConfigsFromRemoteUseCase: AllConfigsFromRemoteUseCase,
    val contentSharedUseCase: ContentSharedUseCase,
    val coroutineDispatchers: CoroutineDispatchers,
) : ViewModel() {

    val tag = "CardInfoViewModel"

    val _state = MutableStateFlow(
        CardInfoState(
            null, "", "", null, null, false, false, null, "", null, null, 0L,
            InformationDialogEntity(), null
        )
    )
    // The Java collectors compare-and-set through state; screens read uiState.
    @JvmField val state = _state
    /**
     * uiState, flow and state all view the same MutableStateFlow, so a write through state reaches
     * screens collecting uiState or flow.
     */
    val uiState = _state.asStateFlow()
    // The split-out CardInfo collectors map this flow (CardInfoFlowMapper) and fetch the IBAN through the use case.
    val flow = uiState
    val ibnCardNumberUseCase get() = ibnUseCase


    /**
     * This flow has no replay and no buffer. A value emitted while nobody collects is dropped, and
     * while collectors exist, emit suspends until each one has taken the value.
     */
    val events = MutableSharedFlow<Any>()
    val eventsFlow = events.asSharedFlow()

    /**
     * Runs on the IO dispatcher and collects the IBAN lookup, discarding every value. A null
     * cardId is sent as an empty string by fetchCardInfo, so this call only starts the request.
     */
    fun requestCardInfo(items: List<BankCardEntity?>, cardNumber: String, cardId: String?) {
        items.joinToString(",")
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            cardInfoUseCase.fetchCardInfo(
                cardId = cardId,
                fromCardNumber = cardNumber,
            ).collect { }
        }
    }

    /** The card selection collector's form: the selected card's id and the source card number. */
    @JvmName("requestCardInfoForSelection")
    fun requestCardInfo(cards: List<BankCardEntity>, selectedCardId: String, selectedCardNumber: String) =
        requestCardInfo(items = cards, cardNumber = selectedCardNumber, cardId = selectedCardId)

    /** The sheba request with the used balances (the GetShebaParams event), as the split-out load calls it. */
    fun requestCardInfo(usedBalances: ArrayList<String>, id: String?, pan: String?) =
        handleEvent(GetShebaParams(id, pan, usedBalances))

    /**
     * Branches that need no request update state at once on the caller's thread. GetShebaParams,
     * the expired ResetCardsEvent and ClearSelectionEvent launch in viewModelScope instead. Any
     * other event is ignored.
     */
    fun handleEvent(event: ContractNavigationFactory) {
        Objects.toString(event)
        when (event) {
            is GetShebaParams -> {
                val usedBalances=event.usedBalances
                viewModelScope.launch {
                    // The loading flag is cleared before collecting. After that, Loading turns it
                    // on and Error turns it off.
                    _state.update { it.copy(isCardTransferLoading = false) }
                    // getShebaArgs passes only pan and id, each turned to an empty string when
                    // null. usedBalances is not sent.
                    cardInfoUseCase.getShebaArgs(usedBalances, event.id, event.pan).let { resource ->
                        resource.collect { response ->
                            when(response){
                                is ResponseState.Loading->{
                                    _state.update { it.copy(isCardTransferLoading = true, shebaState = response)}
                                }
                                is ResponseState.Error<*>->{
                                    _state.update { it.copy(isCardTransferLoading = false, shebaState = response) }
                                }
                                is ResponseState.Success<*>->{
                                    // Success leaves isCardTransferLoading as it is, so the screen
                                    // receiving this state decides when the spinner ends.
                                    _state.update { it.copy(shebaState = response) }
                                }
                            }
                        }
                    }
                }
            }
            
            is ResetCardsEvent->{
                val currentTimeMs=System.currentTimeMillis()
                val timeCardsFetched=_state.value.timeCardsFetched
                // timeCardsFetched is written only after a successful reload. Example: fetched at
                // 1_000 ms, now 61_000 ms, expire time 60_000 ms gives 60_000 >= 60_000, so the
                // cards reload; at 60_999 ms they would not.
                val isExpire=(currentTimeMs-timeCardsFetched)>=allConfigsFromRemoteUseCase.getExpireTimeMs()
                if (isExpire){
                    // The card number is read before launching, so the reorder uses the input as
                    // it was when the event arrived.
                    val cardNumber = _state.value.bankCardInput?.cardNumber
                    viewModelScope.launch {
                        // Loading is set before the request starts, and ClearSelectionEvent reads
                        // this value to decide whether to refetch.
                        _state.update { it.copy(bankCardsState = ResponseState.Loading) }
                        bankCardUseCase.getAllBankCards("1", cardId = null,false).collect { response ->
                            when (response) {
                                is ResponseState.Error<*> -> {
                                    _state.update { it.copy(bankCardsState = response) }
                                }
                                is ResponseState.Loading -> {}
                                is ResponseState.Success<*> -> {
                                    // A Success that has no result, no items, or no
                                    // TransferToShebaModal entry is dropped, and bankCardsState
                                    // then keeps the Loading set above.
                                    response.result?.let {
                                        it.items?.let { items ->
                                            val shouldShowDialog = contentSharedUseCase.getDisableDialogMessage()["TransferToShebaModal"]?.isDisabled
                                            contentSharedUseCase.getDisableDialogMessage()["TransferToShebaModal"]?.let { dialogEntity ->
                                                _state.update {
                                                    // When no card number was entered, the fetched
                                                    // result is kept in its original order.
                                                    it.copy(
                                                        bankCardsState = response.copy(
                                                            result = cardNumber?.let { input ->
                                                                bankCardUseCase.reorderBankCards(
                                                                    items,
                                                                    cardNumber = input
                                                                )
                                                            } ?: items),
                                                        navigateToPayment = if (shouldShowDialog == true) false else  true,
                                                        timeCardsFetched=System.currentTimeMillis(),
                                                        informationDialogEntity = dialogEntity
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }else{
                    // This branch runs synchronously: the availability check is called on the
                    // caller's thread with the current cardNumber.
                    val selectedCardNumber=_state.value.cardNumber
                    val isExistTransferFullConversion = bankAvailabilityUseCase.checkBankAvailability(selectedCardNumber)
                    _state.update { it.copy(isSelectedCardExistInTransferFullConversion =isExistTransferFullConversion) }
                    // navigateToPayment ends up equal to the availability result. The else branch
                    // writes cardNumber back unchanged.
                    if (!isExistTransferFullConversion){
                        _state.update { it.copy(navigateToPayment = false) }
                    }
                    else
                        _state.update { it.copy(navigateToPayment = true,cardNumber = _state.value.cardNumber) }
                }
            }
            is ClearSelectionEvent->{
                // isCardTransferLoading is true only while the card list is still loading, and the
                // list is forced visible either way.
                _state.update { it.copy(isCardTransferLoading = it.bankCardsState is ResponseState.Loading, forceShowList = true) }
                viewModelScope.launch {
                    // The state is checked again when the coroutine starts, so the origin cards
                    // are refetched only if the list is still Loading at that moment.
                    if (_state.value.bankCardsState is ResponseState.Loading) cardInfoUseCase.fetchAllCardsAndCollect { }
                }

            }
            // TryAgainEvent is matched by equality rather than with is. It forces the list visible
            // and refetches the origin cards.
            TryAgainEvent -> {
                _state.update { it.copy(forceShowList = true) }
                Objects.toString(_state.value)
                fetchOriginCards()
            }
            is UpdateBankCardInput ->{
                // Inside apply, this is the event's bank card. Selection and the button are
                // enabled only for a non-empty card number, so "" disables both.
                event.bankCard.apply {
                    _state.update { it.copy(isBankCardSelected = this.cardNumber.isNotEmpty(), isButtonEnabled = this.cardNumber.isNotEmpty(),cardNumber = cardNumber, bankCardInput = this) }
                }
            }
            is UpdateBankCardNumberInput ->{
                val currentBankCard=event.currentBankCard
                val bankCard=event.bankCard
                // Here bankCard is a plain string that sets the selection flags and cardNumber,
                // while currentBankCard is stored as bankCardNo.
                _state.update { it.copy(isBankCardSelected = bankCard.isNotEmpty(), isButtonEnabled = bankCard.isNotEmpty(),cardNumber = bankCard, bankCardNo = currentBankCard) }
            }
            ControllerHolder ->{
                // Sets navigateToPayment back to null, the third value next to the true and false
                // written by ResetCardsEvent.
                _state.update { it.copy(navigateToPayment = null) }
            }
            
            else -> {}
        }
    }



    /**
     * The three loads are separate coroutines, so they run concurrently and their order of
     * completion is not fixed. The collected config values themselves are discarded.
     */
    init {
        Objects.toString(_state.value)
        fetchOriginCards()
        viewModelScope.launch {
            allConfigsFromRemoteUseCase.getAllConfigs().collect {}
        }
        Objects.toString(_state.value)
        viewModelScope.launch {
            contentSharedUseCase.getContentState().collect { response ->
                when (response) {
                    is ResponseState.Success<*> -> {
                        response.result?.let { content ->
                            content.disableDialogMessages["TransferToShebaModal"]?.let { dialogEntity ->
                                if (!dialogEntity.isDisabled) {
                                    _state.update { it.copy(informationDialogEntity = dialogEntity) }
                                }
                            }
                        }
                    }
                    is ResponseState.Error<*> -> { }
                    is ResponseState.Loading -> {}
                }
            }
        }
    }
    /**
     * fetchAllCardsAndCollect already writes each response into bankCardsState. The callback then
     * copies bankCardsState onto itself.
     */
    private fun fetchOriginCards() {
        viewModelScope.launch {
            cardInfoUseCase.fetchAllCardsAndCollect {
                _state.update { it.copy(bankCardsState = it.bankCardsState) }
            }
        }
    }

    // CardInfoUseCase holds only the caption and wage: the card and IBAN requests named on it here go to
    // the use cases the split-out app.garlenex bodies use (getIbnFromCardNumber, getAllOriginBankCards).
    private suspend fun CardInfoUseCase.fetchCardInfo(cardId: String?, fromCardNumber: String) =
        ibnUseCase.getIbnFromCardNumber(fromCardNumber, cardId.orEmpty())

    /**
     * The receiver and usedBalances are unused, and the call is the same IBAN lookup that
     * fetchCardInfo makes.
     */
    private suspend fun CardInfoUseCase.getShebaArgs(usedBalances: ArrayList<String>, id: String?, pan: String?) =
        ibnUseCase.getIbnFromCardNumber(pan.orEmpty(), id.orEmpty())

    /**
     * Every emission is written as it arrives, so Loading, Error and Success replace one another
     * in bankCardsState. A value that is not a ResponseState becomes null.
     */
    private suspend fun CardInfoUseCase.fetchAllCardsAndCollect(onCollected: () -> Unit) {
        bankCardUseCase.getAllOriginBankCards().collect { response ->
            _state.update { it.copy(bankCardsState = response as? ResponseState<*>) }
            onCollected()
        }
    }

    /**
     * Only renames getAllConfigInParallel for the init block.
     */
    private suspend fun AllConfigsFromRemoteUseCase.getAllConfigs() = getAllConfigInParallel()
}
