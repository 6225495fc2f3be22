package com.telnorio.ewano.ui.fragments.balance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.balance.BankCardOtpFetcher
import app.balance.CardBalanceInfoDialogLoader
import app.balance.EmitBooleanLambda
import app.balance.loadOriginBankCards
import app.balance.OriginBankCardsLoader
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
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
    val _balanceEvents = MutableSharedFlow<BalanceUiEvent>()
    val balanceEventsReadOnly = _balanceEvents.asSharedFlow()

    val _cardEvents = MutableSharedFlow<CardUiEvent>()
    val cardEventsReadOnly = _cardEvents.asSharedFlow()

    val _otpEvents = MutableSharedFlow<OtpUiEvent>()
    val otpEventsReadOnly = _otpEvents.asSharedFlow()

    val _securityEvents = MutableSharedFlow<SecurityUiEvent>()
    val securityEventsReadOnly = _securityEvents.asSharedFlow()

    val _timerEvents = MutableSharedFlow<TimerUiEvent>()
    val timerEventsReadOnly = _timerEvents.asSharedFlow()

    val _configEvents = MutableSharedFlow<ConfigUiEvent>()
    val configEventsReadOnly = _configEvents.asSharedFlow()

    val _bankEvents = MutableSharedFlow<BankUiEvent>()
    val bankEventsReadOnly = _bankEvents.asSharedFlow()

    val _deviceEvents = MutableSharedFlow<DeviceUiEvent>()
    val deviceEventsReadOnly = _deviceEvents.asSharedFlow()

    val _generalEvents = MutableSharedFlow<GeneralUiEvent>()
    val generalEventsReadOnly = _generalEvents.asSharedFlow()

    val _contentEvents = MutableSharedFlow<ContentUiEvent>()
    val contentEventsReadOnly = _contentEvents.asSharedFlow()

    val isRefreshing = MutableStateFlow(true)

    val cards = ArrayList<BankCardEntity>()
    val selectedCard = MutableStateFlow<BankCardEntity?>(null)
    val infoDialog = MutableStateFlow(InformationDialogEntity())


    val infoDialogState = infoDialog.asStateFlow()

    var lastRefreshTime = 0L // Holds the timestamp of the last refresh
    var isSyncing = false
    var isFirstLoad = false
    var isExpiredFlag = false
    val TAG = "CardBalanceFragmentVM"
    val amountValue = ""


    val combinedState = combine(
        cardNumberFlow,
        amountFlow,
        pinFlow,
        otpFlow,
        CardBalanceValidationLambda(this)
    )

    init {
        viewModelScope.launch(block = CardBalanceInfoDialogLoader(this))
    }


    fun refreshBalance(newValue: Boolean) {
        viewModelScope.launch(block = EmitBooleanLambda(this, newValue))
    }

    fun requestBalanceInquiry(card: String, isCencelFlow: Boolean) {
        val newQueryMap: MutableMap<String, Any> = mutableMapOf()

        val encryptedPin = if (!isCencelFlow) {
            val joinedDigits = extractDigitsNormalized(card)
            NavControllerHelper.encrypt("", AppDownloader.normalizeDigits(joinedDigits), generalUseCase.getSharedSecretKey())
        } else {
            ""
        }

        newQueryMap[""] = if (isCencelFlow) {
            card
        } else {
            encryptedPin ?: ""
        }
        newQueryMap["amount"] = parseLongIgnoringCommas(AppDownloader.normalizeDigits(amountValue))
        newQueryMap["target"] = "BALANCE_INQUIRY"


        viewModelScope.launch(
            context = coroutineDispatchers.ioDispatchers(),
            block = BankCardOtpFetcher(this, newQueryMap)
        )
    }


    fun syncCards(showErrors: Boolean, ewallet: Boolean, debit: Boolean, credit: Boolean) {
        if (showErrors) {
            viewModelScope.launch(
                coroutineDispatchers.ioDispatchers(),
                block = OriginBankCardsLoader(this, ewallet, debit, credit)
            )
        } else {
            viewModelScope.launch(
                coroutineDispatchers.ioDispatchers(),
                block = { loadOriginBankCards(this@CardBalanceFragmentVM) }
            )
        }
    }

    suspend fun fetchRealTime(): Pair<String, String>? {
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

}
