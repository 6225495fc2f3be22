package com.telnorio.ewano.ui.fragments.card_transfer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.domain.appConfig.AllConfigsFromRemoteUseCase
import com.telnorio.ewano.core.domain.appConfig.ConfigBanksUseCase
import com.telnorio.ewano.core.domain.appConfig.ContentSharedUseCase
import com.telnorio.ewano.core.domain.bankCard.BankCardOtpUseCase
import com.telnorio.ewano.core.domain.bankCard.BankCardTransferUseCase
import com.telnorio.ewano.core.domain.general.GeneralUseCase
import com.telnorio.ewano.core.domain.hub.HubUseCase

import app.cardtransfer.CardTransferVerifyCard
import app.cardtransfer.LoadTransferCardsLambda
import app.cardtransfer.fetchOwnerNameCoroutine
import events.ContractNavigationFactory

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import com.telnorio.ewano.core.data.source.entity.hub.HubAddCardEntity
import com.telnorio.ewano.core.data.source.entity.other.CardTransferModel
import kotlinx.coroutines.launch

/**
 * Holds the card transfer form inputs and events; combinedInputs enables submission only when all
 * four required fields are filled.
 */
class CardTransferFragmentVM(
    val hubUseCase: HubUseCase,
    val generalUseCase: GeneralUseCase,
    val bankCardTransferUseCase: BankCardTransferUseCase,
    val configBanksUseCase: ConfigBanksUseCase,
    val allConfigsFromRemoteUseCase: AllConfigsFromRemoteUseCase,
    val bankCardOtpUseCase: BankCardOtpUseCase,
    private val coroutineDispatchers: CoroutineDispatchers,
    val contentSharedUseCase: ContentSharedUseCase
) : ViewModel() {
    /**
     * The content flow is collected only to start loading shared content; its values are not used
     * here.
     */
    init { viewModelScope.launch { contentSharedUseCase.getContentState().collect { } } }
    val tag = "CardTransferFragmentVM"
    val cardNumberInput = MutableStateFlow("")
    var lastValue: String = ""
    val destinationCardInput = MutableStateFlow("")
    val getCardNumberInput: String
        get() = destinationCardInput.value

    val amountInput = MutableStateFlow("")
    val descriptionInput = MutableStateFlow("")
    val isLoading = MutableStateFlow(false)

    private var bankPair: Pair<String?, String?> = Pair("", "")
    val bankNameAndOwner = MutableStateFlow<Pair<String?, String?>>(Pair("", ""))


    val ibanInput = MutableStateFlow("")
    val isCardValid = MutableStateFlow(false)


    val navigationEvents = MutableSharedFlow<Any>()

    val toastEvents = MutableSharedFlow<ContractNavigationFactory>()
    val toastEventsFlow = toastEvents.asSharedFlow()
    private val _infoDialog = MutableStateFlow(InformationDialogEntity())
    val infoDialogState = _infoDialog.asStateFlow()
    val infoDialog get() = _infoDialog

    // The error message shown under the form; the card number of the chosen source card and the
    // text typed in the destination field.
    val errorMessage = MutableStateFlow("")
    val sourceText = MutableStateFlow("")
    val text = MutableStateFlow("")
    val otpEvents = MutableSharedFlow<Any>()
    val otpEventsFlow = otpEvents.asSharedFlow()
    /**
     * Replays the latest result to a new collector, so a screen created again still sees the last
     * transfer outcome.
     */
    val transferResult = MutableSharedFlow<ResponseState<Any?>>(replay = 1)
    val transferResultFlow = transferResult.asSharedFlow()

    val dialogEvents = MutableSharedFlow<ResponseState<Any?>>()
    val dialogEventsFlow = dialogEvents.asSharedFlow()
    var isFirstLoad = true
    var isOtpRequested = false
    val pendingRequests = ArrayList<BankCardEntity>()
    var isPasswordVisible = false
    // Year and month of the selected source card's expiry, and whether the destination is saved.
    var expiryPair: Pair<String, String>? = null
    var isSaveCardChecked = false
    val selectedBank = MutableStateFlow<BankCardEntity?>(null)


    val isOtpEnabled = MutableStateFlow(true)
    var lastOtpTime: Long = 0
    val refreshEvents = MutableSharedFlow<ResponseState<*>>()

    /** Told true when a card list load that asked for loading feedback has filled the cards. */
    val cardsLoadedEvents = MutableSharedFlow<Boolean>()

    // What CardTransferFragment's own lines collect: messages, the transfer request, a card chosen
    // or added, the destination owner's name (from bankNameAndOwner), the source card's number.
    val cardPassState = MutableSharedFlow<String>()
    val requestTransferState = MutableSharedFlow<Boolean>()
    val resultState = MutableSharedFlow<BankCardEntity>()
    val paymentResultState = MutableSharedFlow<HubAddCardEntity>()
    val fetchOwnerNameState = bankNameAndOwner.map { it.second.orEmpty() }
    val walletState = MutableSharedFlow<String>()
    val sourceCardState = MutableSharedFlow<String>()
    val errorState = errorMessage.filter { it.isNotEmpty() }
    /** The transfer to confirm, once the destination card's owner is known (the fragment opens its confirmation page). */
    val confirmEvents = MutableSharedFlow<CardTransferModel>()

    var bankCode: String = ""
    var bankTitle: String = ""
    var accountNumber: String = ""
    var shebaNumber: String = ""

    /**
     * Description is not required; an amount of just whitespace still counts as filled.
     */
    val combinedInputs = combine(
        cardNumberInput,
        destinationCardInput,
        amountInput,
        ibanInput
    ) { cardNumber, destinationCard, amount, iban ->
        cardNumber.isNotEmpty() && destinationCard.isNotEmpty() && amount.isNotEmpty() && iban.isNotEmpty()
    }

    /**
     * refresh chooses between reloading the transfer cards, with forceUpdate passed through as the
     * loading feedback flag, and loading the bank configs, whose values are ignored; both run on
     * the IO dispatcher.
     */
    fun submitTransfer(refresh: Boolean, forceUpdate: Boolean) {
        if (refresh) {
            viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
                LoadTransferCardsLambda(this@CardTransferFragmentVM, forceUpdate)()
            }
        }
        else {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            configBanksUseCase.getConfigBanks().collect { }
        }
        }
    }

    fun updateValue(value: String) {
        // Set at once, before the emit in the coroutine, so lastValue may be ahead of
        // cardNumberInput for a moment.
        lastValue = value
        viewModelScope.launch { cardNumberInput.emit(value) }
    }

    // Verifies the source card (lastValue) with the deep link the card hub returned.
    fun verifyCardTransfer(link: String) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) { CardTransferVerifyCard(this@CardTransferFragmentVM, link).run() }
    }

    /** The screen's state when the card hub closes: whether the card counts as valid (inputs locked) and whether the OTP step runs. */
    fun setHubState(cardValid: Boolean, otpEnabled: Boolean) {
        isCardValid.value = cardValid
        isOtpEnabled.value = otpEnabled
    }

    fun fetchOwnerName() {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) { fetchOwnerNameCoroutine(this@CardTransferFragmentVM) }
    }
}
