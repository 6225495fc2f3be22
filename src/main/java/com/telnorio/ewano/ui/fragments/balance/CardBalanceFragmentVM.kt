package com.telnorio.ewano.ui.fragments.balance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.balance.BankCardOtpFetcher
import app.balance.addBankCardLambda
import app.balance.collectAesKeyLambda
import app.balance.saveCardBalanceOtpTimer
import app.balance.CardBalanceInfoDialogLoader
import app.balance.emitBooleanLambda
import app.balance.loadOriginBankCards
import app.balance.OriginBankCardsLoader
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.data.source.entity.otp_timer_handling.BankCardStoredObject
import com.telnorio.ewano.core.domain.appConfig.AllConfigsFromRemoteUseCase
import com.telnorio.ewano.core.domain.appConfig.ConfigBanksUseCase
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.appConfig.ContentSharedUseCase
import com.telnorio.ewano.core.domain.bankCard.BankCardBalanceUseCase
import com.telnorio.ewano.core.domain.bankCard.BankCardCrudUseCase
import com.telnorio.ewano.core.domain.bankCard.BankCardOtpUseCase
import com.telnorio.ewano.core.domain.bankCard.BankCardSecurityUseCase
import com.telnorio.ewano.core.domain.device.DeviceUseCase
import com.telnorio.ewano.core.domain.general.GeneralUseCase
import com.telnorio.ewano.core.domain.otp_timer_handling.OtpTimerHandlingUseCase
import app.ui.dialog.AppDownloader
import app.helpers.extractDigitsNormalized
import app.helpers.parseLongIgnoringCommas
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import crypto.NavControllerHelper
import app.topup.CardBalanceValidationLambda

class CardBalanceFragmentVM(
    val otpUseCase: BankCardOtpUseCase,
    val crudUseCase: BankCardCrudUseCase,
    val bankCardSecurityUseCase: BankCardSecurityUseCase,
    val bankCardBalanceUseCase: BankCardBalanceUseCase,
    val generalUseCase: GeneralUseCase,
    val contentSharedUseCase: ContentSharedUseCase,
    val deviceUseCase: DeviceUseCase,
    val allConfigsFromRemoteUseCase: AllConfigsFromRemoteUseCase,
    val configSharedUseCase: ConfigSharedUseCase,
    val configBanksUseCase: ConfigBanksUseCase,
    val otpTimerHandlingUseCase: OtpTimerHandlingUseCase,
    val bankCardOtpUseCase: BankCardOtpUseCase,
    @JvmField
    val coroutineDispatchers: CoroutineDispatchers

) : ViewModel() {

    // Input fields
    val cardNumberFlow = MutableStateFlow("")
    var cardNumber = ""
    val amountFlow = MutableStateFlow("")
    var amount = ""
    val pinFlow = MutableStateFlow("")
    var pin = ""
    val otpFlow = MutableStateFlow("")
    var otp = ""
    val loadingFlow = MutableStateFlow(true)

    // Events
    val balanceEvents = MutableSharedFlow<Boolean>()
    val balanceEventsReadOnly = balanceEvents.asSharedFlow()

    val cardEvents = MutableSharedFlow<Boolean>()
    val cardEventsReadOnly = cardEvents.asSharedFlow()

    val otpEvents = MutableSharedFlow<Boolean>()
    val otpEventsReadOnly = otpEvents.asSharedFlow()

    val securityEvents = MutableSharedFlow<Boolean>()
    val securityEventsReadOnly = securityEvents.asSharedFlow()

    val timerEvents = MutableSharedFlow<ResponseState<*>>()
    val timerEventsReadOnly = timerEvents.asSharedFlow()

    val configEvents = MutableSharedFlow<ResponseState<*>>()
    val configEventsReadOnly = configEvents.asSharedFlow()

    val bankEvents = MutableSharedFlow<ResponseState<*>>()
    val bankEventsReadOnly = bankEvents.asSharedFlow()

    val deviceEvents = MutableSharedFlow<ResponseState<*>>()
    val deviceEventsReadOnly = deviceEvents.asSharedFlow()

    val generalEvents = MutableSharedFlow<ResponseState<*>>()
    val generalEventsReadOnly = generalEvents.asSharedFlow()

    val contentEvents = MutableSharedFlow<ResponseState<*>>()
    val contentEventsReadOnly = contentEvents.asSharedFlow()

    val isRefreshing = MutableStateFlow(true)

    val cards = ArrayList<BankCardEntity>()
    val selectedCard = MutableStateFlow<BankCardEntity?>(null)
    val infoDialog = MutableStateFlow(InformationDialogEntity())


    val infoDialogState = infoDialog.asStateFlow()

    // The flows as the screen's collectors (CardBalanceCollector stages) read them: 0 the chosen
    // card, 3/5 the card-list details loading and its follow-up, 4/6 the loader and its follow-up,
    // 7 the refresh, 10 the added card, 11 the card's security key, 12 the balance.
    val caseZeroFlow get() = selectedCard
    val caseThreeState get() = cardEventsReadOnly
    val caseFourState get() = balanceEventsReadOnly
    val caseFiveState get() = otpEventsReadOnly
    val caseSixState get() = securityEventsReadOnly
    val caseSevenFlow get() = isRefreshing
    val caseTenState get() = timerEventsReadOnly
    val caseElevenState get() = generalEventsReadOnly
    val caseTwelveState get() = configEventsReadOnly

    var lastRefreshTime = 0L // Holds the timestamp of the last refresh
    var isSyncing = false
    var isFirstLoad = false
    var isExpiredFlag = false
    val TAG = "CardBalanceFragmentVM"
    val amountValue = ""

    // What CardBalanceFragment's own lines read and write (the split-out bodies above feed the
    // case flows): the OTP button's loading, the inquiry result, the messages, the saved timer,
    // the token of the typed card and whether the saved card's cvv2 is stored.
    var cvv2ChangeLayout = false
    val bankCardEntity = MutableStateFlow<BankCardEntity?>(null)
    val cardNumberLiveData get() = cardNumberFlow
    val cardToken = MutableStateFlow("")
    val showLoadingLiveData = MutableSharedFlow<Boolean>()
    val cardBalanceInquiryFlow = MutableSharedFlow<Boolean>()
    val dynamicPasswordErrorLiveData = MutableSharedFlow<String>()
    val toastMessageStage3Channel = MutableSharedFlow<String>()
    val getBankCardList = MutableSharedFlow<List<BankCardEntity>>()
    val successMessage = MutableSharedFlow<String>()
    val otpRequestedFlow = MutableSharedFlow<Boolean>()
    /** The last OTP request's report, null until one was asked for (the password field's Next then goes to the OTP field). */
    val otpState = otpRequestedFlow.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val otpErrorFlow = MutableSharedFlow<String>()
    val nationalCodeRequiredFlow = MutableSharedFlow<Boolean>()
    val savedTimerFlow = MutableSharedFlow<Int>()

    // A typed card not saved yet; once the add request returns its id it is no longer new.
    var isNewCard = false

    // The request states the screen's collectors see drive the OTP button's loading style.
    fun setLoading(isLoading: Boolean) {
        viewModelScope.launch { showLoadingLiveData.emit(isLoading) }
    }

    // The typed card's number, once captured, is the one the inquiry is sent for.
    fun onTokenCaptured(token: String) {
        cardNumber = token
    }

    fun getBankName(cardNumber: String): String = configBanksUseCase.getBankName(cardNumber)

    // A typed card goes out as its digits (encrypted), a saved card by its id, as
    // requestBalanceInquiry sends them.
    fun updateForceOtpToCurrentCard(card: String, isSavedCard: Boolean) {
        requestBalanceInquiry(card, isSavedCard)
    }


    val combinedState = combine(
        cardNumberFlow,
        amountFlow,
        pinFlow,
        otpFlow,
        CardBalanceValidationLambda(this)
    )

    init {
        viewModelScope.launch { CardBalanceInfoDialogLoader(this@CardBalanceFragmentVM)() }
    }


    fun refreshBalance(newValue: Boolean) {
        viewModelScope.launch { emitBooleanLambda(this@CardBalanceFragmentVM, newValue) }
    }

    fun requestBalanceInquiry(card: String, isCencelFlow: Boolean) {
        val newQueryMap = LinkedHashMap<String, Any?>()

        val encryptedPin = if (!isCencelFlow) {
            val joinedDigits = card.extractDigitsNormalized()
            NavControllerHelper.encrypt("", AppDownloader.normalizeDigits(joinedDigits), generalUseCase.getSharedSecretKey())
        } else {
            ""
        }

        newQueryMap[""] = if (isCencelFlow) {
            card
        } else {
            encryptedPin ?: ""
        }
        newQueryMap["amount"] = AppDownloader.normalizeDigits(amountValue).parseLongIgnoringCommas()
        newQueryMap["target"] = "BALANCE_INQUIRY"


        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            BankCardOtpFetcher(this@CardBalanceFragmentVM, newQueryMap)()
        }
    }


    /** The card list reload under the name the split-out clear callback uses. */
    fun refresh(showErrors: Boolean, ewallet: Boolean, debit: Boolean, credit: Boolean) = syncCards(showErrors, ewallet, debit, credit)

    fun syncCards(showErrors: Boolean, ewallet: Boolean, debit: Boolean, credit: Boolean) {
        if (showErrors) {
            viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
                OriginBankCardsLoader(this@CardBalanceFragmentVM, ewallet, debit, credit)()
            }
        } else {
            viewModelScope.launch(
                coroutineDispatchers.ioDispatchers(),
                block = { loadOriginBankCards(this@CardBalanceFragmentVM) }
            )
        }
    }

    suspend fun fetchRealTime(): Pair<Map<String, String>, String> {
        val pair = deviceUseCase.getRealTime()
        return pair
    }

    fun isExpired(): Boolean {
        return (System.currentTimeMillis() - lastRefreshTime) >= allConfigsFromRemoteUseCase.getExpireTimeMs()
    }

    // Copies the id of the matching card in the list onto the selected card
    fun syncSelectedCardId() {
        cards.firstOrNull { it.cardNumber == selectedCard.value?.cardNumber }?.let {
            selectedCard.value?.apply { id = it.id }
        }
    }

    fun addNewCard() {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) { addBankCardLambda(this@CardBalanceFragmentVM) }
    }

    fun updateOriginBankCard() {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            app.balance.updateOriginBankCard(this@CardBalanceFragmentVM)
        }
    }

    fun collectAesKey(cardId: String) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) { collectAesKeyLambda(this@CardBalanceFragmentVM, cardId) }
    }

    fun savingTimer(bankCard: BankCardStoredObject) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) { saveCardBalanceOtpTimer(this@CardBalanceFragmentVM, bankCard) }
    }
}
