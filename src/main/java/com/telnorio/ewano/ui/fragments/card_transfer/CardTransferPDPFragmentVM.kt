package com.telnorio.ewano.ui.fragments.card_transfer

import app.cardtransfer.SubmitCardTransferLambda
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.data.source.entity.other.CardTransferModel
import com.telnorio.ewano.core.domain.appConfig.AllConfigsFromRemoteUseCase
import com.telnorio.ewano.core.domain.appConfig.ConfigBanksUseCase
import com.telnorio.ewano.core.domain.appConfig.ContentSharedUseCase
import com.telnorio.ewano.core.domain.bankCard.BankCardCrudUseCase
import com.telnorio.ewano.core.domain.bankCard.BankCardOtpUseCase
import com.telnorio.ewano.core.domain.bankCard.BankCardSecurityUseCase
import com.telnorio.ewano.core.domain.device.DeviceUseCase
import com.telnorio.ewano.core.domain.general.GeneralUseCase
import com.telnorio.ewano.core.domain.hub.HubUseCase
import com.telnorio.ewano.core.domain.otp_timer_handling.OtpTimerHandlingUseCase
import com.telnorio.ewano.core.domain.payments.TransferByCardUseCase
import com.telnorio.ewano.core.domain.profile.ProfileDestinationBankCardUseCase
import com.telnorio.ewano.core.domain.profile.ProfileSharedUseCase
import com.telnorio.ewano.core.domain.profile.ProfileUpdateUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import digits.normalizeDigitsDefault
import app.cardtransfer.loadPdpTransferCards
import app.cardtransfer.fetchOtpCoroutine
import app.cardtransfer.clearOtpCacheLambda
import app.ui.dialog.AppDownloader
import app.cardtransfer.saveCardTransferOtpTimerLambda
import com.telnorio.ewano.core.data.source.entity.otp_timer_handling.BankCardStoredObject
import com.telnorio.ewano.core.data.source.enums.OtpServicesType
import crypto.NavControllerHelper

import java.util.LinkedHashMap

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

import app.credit.edit.LifecycleState


/**
 * Listens to lifecycle callbacks once added as an observer. After a long pause it refreshes the
 * entered card, and on resume it replays the last page and flag states.
 */
@HiltViewModel
class CardTransferPDPFragmentVM @Inject constructor(
    val bankCardCrudUseCase: BankCardCrudUseCase,
    val bankCardSecurityUseCase: BankCardSecurityUseCase,
    val bankCardOtpUseCase: BankCardOtpUseCase,
    private val transferByCardUseCase: TransferByCardUseCase,
    val profileSharedUseCase: ProfileSharedUseCase,
    private val profileUpdateUseCase: ProfileUpdateUseCase,
    val generalUseCase: GeneralUseCase,
    val contentSharedUseCase: ContentSharedUseCase,
    private val deviceUseCase: DeviceUseCase,
    private val profileDestinationBankCardUseCase: ProfileDestinationBankCardUseCase,
    val hubUseCase: HubUseCase,
    private val configBanksUseCase: ConfigBanksUseCase,
    private val allConfigsFromRemoteUseCase: AllConfigsFromRemoteUseCase,
    val coroutineDispatchers: CoroutineDispatchers,
    private val otpTimerHandlingUseCase: OtpTimerHandlingUseCase

) : ViewModel(), DefaultLifecycleObserver {
    private val tag: String = "CardTransferPDPFragmentVM"
    // The saved OTP timers' lifetime is the config's transfer OTP time (otp.OtpConfig).
    init { otp.OtpConfig.source = { bankCardOtpUseCase.getTransferOtpTime(true) } }

    /**
     * Must be assigned before submitTransfer(), or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cardTransferModel: CardTransferModel

    var isPending = false

    /**
     * Stays 0 until the first pause, so isExpired() is true on the first resume unless the expiry
     * exceeds the current epoch milliseconds.
     */
    var lastUpdateTimeMs = 0L

    val cardNumberFlow = MutableStateFlow("")
    val destinationFlow = MutableStateFlow("")
    val amountFlow = MutableStateFlow("")

    val isLoadingFlow = MutableStateFlow(false)

    /**
     * These event flows have no replay. Emissions made while nothing collects are dropped.
     */
    private val cardNumberEvents = MutableSharedFlow<ResponseState<*>>()
    val cardNumberEventsFlow = cardNumberEvents.asSharedFlow()
    private val destinationEvents = MutableSharedFlow<ResponseState<*>>()
    val destinationEventsFlow = destinationEvents.asSharedFlow()
    private val amountEvents = MutableSharedFlow<ResponseState<*>>()
    val amountEventsFlow = amountEvents.asSharedFlow()
    private val transferEvents = MutableSharedFlow<ResponseState<*>>()
    val transferEventsFlow = transferEvents.asSharedFlow()
    private val otpEvents = MutableSharedFlow<ResponseState<*>>()
    val otpEventsFlow = otpEvents.asSharedFlow()

    private val errorEvents = MutableSharedFlow<ResponseState<*>>()
    val errorEventsFlow = errorEvents.asSharedFlow()

    private val successEvents = MutableSharedFlow<ResponseState<*>>()
    val successEventsFlow = successEvents.asSharedFlow()

    private val transferResultEvents = MutableSharedFlow<ResponseState<*>>()
    val transferResultEventsFlow = transferResultEvents.asSharedFlow()

    val submitState = MutableStateFlow<ResponseState<*>>(ResponseState.Loading)

    private val messageEvents = MutableSharedFlow<ResponseState<*>>()
    val messageEventsFlow = messageEvents.asSharedFlow()

    private val dialogState = MutableStateFlow(InformationDialogEntity())
    val dialogStateFlow = dialogState.asStateFlow()

    private val pageEvents = MutableSharedFlow<ResponseState<*>>()
    val pageEventsFlow = pageEvents.asSharedFlow()

    private val pdpState = MutableStateFlow<ResponseState<*>>(ResponseState.Loading)
    private val pdpEvents = MutableSharedFlow<ResponseState<*>>()
    val pdpEventsFlow = pdpEvents.asSharedFlow()

    val flagState = MutableStateFlow(false)
    val flagEvents = MutableSharedFlow<Boolean>()
    val flagEventsFlow = flagEvents.asSharedFlow()


    private val toggleState = MutableStateFlow<LifecycleState>(LifecycleState.None)
    val toggleText = MutableStateFlow("")

    // The screen's lifecycle as the split-out collectors read it (set on resume and pause).
    val lifecycleState get() = toggleState
    val textState get() = toggleText

    val otpUseCase get() = otpTimerHandlingUseCase
    /** The device's time service, as the split-out date picker (app.cardtransfer.DatePickerLauncher) reads it. */
    val timeService get() = deviceUseCase
    val otpTimerUseCase get() = otpTimerHandlingUseCase

    // Text typed while the page was away, handed to pendingTextFlow when it comes back.
    var pendingText = ""
    val pendingTextFlow = MutableStateFlow("")

    val sourceCardId = MutableStateFlow("")

    val resetState = MutableStateFlow<ResponseState<*>>(ResponseState.Loading)
    val resetEvents = MutableSharedFlow<ResponseState<*>>()
    val loadingState = MutableStateFlow<ResponseState<*>>(ResponseState.Loading)
    val loadingEvents = MutableSharedFlow<ResponseState<*>>()

    // OTP request states of the source card.
    val shebaFlow = MutableSharedFlow<ResponseState<*>>()

    // Transfer card list: time of the last load, loading and ready signals, error message.
    var cardsLoadedAt = 0L
    val loading = MutableSharedFlow<Boolean>()
    val cardsFetched = MutableSharedFlow<Boolean>()
    val cardsLoading = MutableSharedFlow<Boolean>()
    val cardsReady = MutableSharedFlow<Boolean>()
    val errorMessage = MutableSharedFlow<String>()

    // Destination cards saved to the profile: the use case and the save state, as an event while
    // the page is resumed and as held state otherwise.
    val bankCardUseCase get() = profileDestinationBankCardUseCase
    val destinationCardsEvent = MutableSharedFlow<ResponseState<*>>()
    val destinationCardsState = MutableStateFlow<ResponseState<*>>(ResponseState.Loading)

    // Source card security key: the card number and id as typed, their encrypted forms once the
    // key came, and the key states (an event while resumed, held otherwise).
    var ibanNumber = ""
    var rawCardNumber = ""
    var rawCardId = ""
    var encryptedCardNumber = ""
    var encryptedCardId = ""
    val responseFlow = MutableSharedFlow<ResponseState<*>>()
    val successFlow = MutableSharedFlow<ResponseState<*>>()
    val stateHolder = MutableStateFlow<ResponseState<*>>(ResponseState.Loading)

    // Adding the source card: its states.
    val addCardEvents = MutableSharedFlow<ResponseState<*>>()
    fun cardTransferModel() = cardTransferModel

    fun transferRequest() = cardTransferModel
    fun model() = cardTransferModel

    /**
     * True only when all three fields are non-empty. A blank but non-empty value, such as " ",
     * still counts.
     */
    val combinedFlow = combine(
        cardNumberFlow, destinationFlow, amountFlow
    ) { cardNumber, destination, amount ->
        cardNumber.isNotEmpty() && destination.isNotEmpty() && amount.isNotEmpty()
    }

    private var cardNumberText = ""
    private var destinationText = ""
    private var amountText = ""
    private var pageText = ""
    private var tagText = ""

    private var isFormValid = false

    // Evaluated once, when the view model is created
    val canSubmit: Boolean = isFormValid && !isLoadingFlow.value

    /**
     * Counts time since the last pause, and equality counts as expired. Example: paused at 10_000,
     * resumed at 70_000, expiry 60_000 gives 60_000 >= 60_000, so true.
     */
    private fun isExpired(): Boolean =
        System.currentTimeMillis() - lastUpdateTimeMs >= allConfigsFromRemoteUseCase.getExpireTimeMs()

    override fun onResume(owner: LifecycleOwner) {
        viewModelScope.launch {
            // Both conditions are needed: with no card entered there is nothing to refresh, even
            // after the expiry. Reloading the transfer cards finds the entered source card again.
            if (cardNumberFlow.value.isNotEmpty() && isExpired()) {
                loadPdpTransferCards(this@CardTransferPDPFragmentVM, false, true)
            }
        }
        // pdpEvents has no replay, so anything emitted while no one collected is lost. Re-emitting
        // the held state lets a view that returns receive it again. Loading means nothing has been
        // stored.
        if (pdpState.value != ResponseState.Loading) {
            viewModelScope.launch {
                pdpEvents.emit(pdpState.value)
            }
        }
        // A StateFlow hands its current value to every new collector, so a finished submit result
        // would be delivered again after resume unless it is put back to Loading.
        if (submitState.value != ResponseState.Loading) {
            viewModelScope.launch {
                submitState.emit(ResponseState.Loading)
            }
        }
        // Re-sends the flag only while it is set. A false flag is never replayed.
        if (flagState.value) {
            viewModelScope.launch {
                flagEvents.emit(true)
            }
        }
        if (pendingText.isNotEmpty()) {
            pendingTextFlow.value = pendingText
            pendingText = ""
        }
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        viewModelScope.launch {
            lastUpdateTimeMs = System.currentTimeMillis()
        }
        super.onPause(owner)
    }

    fun submitTransfer() {
        // LinkedHashMap keeps the keys in insertion order: id, amount, target, destination.
        val transferPayload = LinkedHashMap<String, Any?>()
        transferPayload.put("id", cardTransferModel.sourceCardId)
        // Amount and destination go as ASCII digits, encrypted with the shared secret key.
        transferPayload.put("amount", NavControllerHelper.encrypt(cardTransferModel.amount.normalizeDigitsDefault(), generalUseCase.getSharedSecretKey()))
        transferPayload.put("target", "TRANSFER")
        transferPayload.put("destination", NavControllerHelper.encrypt(cardTransferModel.destinationCardNumber.normalizeDigitsDefault(), generalUseCase.getSharedSecretKey()))
        viewModelScope.launch {
            fetchOtpCoroutine(this@CardTransferPDPFragmentVM, transferPayload)
        }
    }

    // What CardTransferPDPFragment's own lines read and write: the typed second password, cvv2
    // and expiration date (specialPass, normalized), the OTP timer, and the flows its collectors
    // show (loading, messages, the AES key result that opens the confirmation sheet).
    var password = ""
    var cvv2 = ""
    var specialPass = ""
    var isOtpTimerRunning = false
    var cardsRequestTime = 0L
    // The OTP wait time comes from the card OTP settings, as the balance screen reads it.
    val settingsRepository get() = bankCardOtpUseCase
    val showPasswordView = MutableStateFlow(true)
    val showLoading = MutableSharedFlow<Boolean>()
    val needReCaptcha = MutableSharedFlow<Boolean>()
    val shouldEnableButtons = MutableSharedFlow<Boolean>()
    val getKeyErrorMessage = MutableSharedFlow<String?>()
    val successAESMessage = MutableSharedFlow<String>()
    val providingCardHasBeenFailed = MutableSharedFlow<String?>()
    val nullCreditSection = MutableSharedFlow<Boolean>()
    val validateSpecialPass = MutableSharedFlow<Boolean>()
    val boundTableInfo = MutableSharedFlow<Boolean>()
    val automaticIsUserInfoFetched = MutableSharedFlow<Boolean>()
    val name1ErrorMessage = MutableSharedFlow<String?>()
    val name2ErrorMessage = MutableSharedFlow<String?>()
    val walletError = MutableSharedFlow<String?>()
    val walletMessage = MutableSharedFlow<String?>()
    val message = MutableSharedFlow<String?>()
    val error = MutableSharedFlow<String?>()

    // No invoice is requested before a card transfer: the transfer goes on to the card's AES key
    // (requestTransferInvoice, with addOriginBankCard, fetchAESKey and requestForDestCard, is in
    // CardTransferPDPCardRequests.kt: their bodies use the app's shared string helpers).
    fun canRequestInvoice(): Boolean = false

    // The split-out input watchers and OTP callbacks (app.cardtransfer CardTextWatcher,
    // PdpFragmentCallback) set the fields under their own names: the source card id is the cvv2
    // field, the third input the second password.
    val inputError = MutableStateFlow(false)
    var otpRequested = false
    val otpRepository get() = bankCardOtpUseCase
    val isTimerEnabled get() = isOtpTimerRunning
    fun setSourceCardId(value: String) { cvv2 = value }
    fun setSourceCardExpire(value: String) { specialPass = AppDownloader.normalizeExpirationDate(value) }
    fun updateThirdValue(value: String) { password = value }
    fun args() = cardTransferModel
    fun clearOtpCacheScopeIO(cardNumber: String) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) { clearOtpCacheLambda(this@CardTransferPDPFragmentVM, cardNumber) }
    }

    // The card transfer's information dialog, as the split-out CardTransferDialogResetLambda names
    // it; the back action (ClickDispatcher kind 11) rebuilds it from the content config as that
    // lambda does (pdpCard.buildConfig()).
    val bankTitle get() = dialogState
    val pdpCard get() = this
    fun buildConfig() {
        dialogState.value = contentSharedUseCase.getContentFromLocal().informationDialogEntities
            ?.firstOrNull { it.serviceCategory == "cardTransfer" } ?: InformationDialogEntity()
    }

    fun resetCardCreditInfoDialogState() {
        dialogState.value = InformationDialogEntity()
    }

    fun getDestinationBankCardDatabaseInfo(cardNumber: String): String = configBanksUseCase.getBankName(cardNumber)

    fun checkAndUpdateOtpTime(cardNumber: String): Long =
        otpTimerHandlingUseCase.getOtpTimer(OtpServicesType.cardTransfer, cardNumber)

    fun saveBankCardOtpTimer(storedObject: BankCardStoredObject) {
        viewModelScope.launch { saveCardTransferOtpTimerLambda(this@CardTransferPDPFragmentVM, storedObject) }
    }

    fun requestOtp() = submitTransfer()

    // After a new source card is added for the OTP, the OTP is requested.
    fun continueTransfer() = requestOtp()

    // With the card's AES key the transfer is submitted (app.cardtransfer.SubmitCardTransferLambda); its
    // collector puts the payment id and the secrets under that key in the model and opens the confirmation sheet.
    suspend fun getAesSecurityKeyNavigateToResult(cardId: String, aesKey: String) {
        SubmitCardTransferLambda(this, cardId, aesKey).invoke(viewModelScope)
    }

    // The names the submit lambda reads: the typed cvv2, the second (dynamic) password, the transfer use case.
    val sourceCardNumber get() = cvv2
    val pin get() = password
    val cardTransferUseCase get() = transferByCardUseCase

}
