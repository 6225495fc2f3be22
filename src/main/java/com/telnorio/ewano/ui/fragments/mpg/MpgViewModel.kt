package com.telnorio.ewano.ui.fragments.mpg

import app.mpg.MpgInputValidator
import app.mpg.MpgRequestType
import app.mpg.RandomKeyFetcher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.domain.appConfig.AllConfigsFromRemoteUseCase
import com.telnorio.ewano.core.domain.bankCard.BankCardCrudUseCase
import com.telnorio.ewano.core.domain.general.GeneralUseCase
import com.telnorio.ewano.core.domain.otp_timer_handling.OtpTimerHandlingUseCase
import com.telnorio.ewano.core.domain.payments.MpgUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@HiltViewModel
class MpgViewModel @Inject constructor(
    val mpgUseCase: MpgUseCase,
    val bankCardCrudUseCase: BankCardCrudUseCase,
    val generalUseCase: GeneralUseCase,
    val allConfigsFromRemoteUseCase: AllConfigsFromRemoteUseCase,
    val otpTimerHandlingUseCase: OtpTimerHandlingUseCase,
    val dispatchers: CoroutineDispatchers
) : ViewModel() {

    var isOtpTimerRunning: Boolean = false
    /**
     * This holds the time the current key was fetched, in milliseconds. At 0 the key always counts
     * as expired when checked against the remote expiry time.
     */
    var lastKeyTime: Long = 0L
    var invoiceId: String = ""
    /** The invoice a finished payment leads to (MpgFragment.handleMpgOutcome). */
    val outcome: String get() = invoiceId
    val selectedCard: MutableStateFlow<BankCardEntity?> = MutableStateFlow(null)
    val cardNumber: MutableStateFlow<String> = MutableStateFlow("")
    val expireMonth: MutableStateFlow<String> = MutableStateFlow("")
    val cvv: MutableStateFlow<String> = MutableStateFlow("")
    val expireYear: MutableStateFlow<String> = MutableStateFlow("")
    val expireDate: MutableStateFlow<String> = MutableStateFlow("")
    var amount: String = ""
    var otpResponse: String = ""
    var cardList: List<BankCardEntity> = emptyList()

    val _originCards = MutableSharedFlow<List<BankCardEntity>>()
    val originCards = _originCards.asSharedFlow()

    val _originCardNumber = MutableSharedFlow<String?>()
    val originCardNumber = _originCardNumber.asSharedFlow()

    val _otpResult = MutableSharedFlow<Pair<Boolean, String>>()
    val otpResult = _otpResult.asSharedFlow()

    val _payResult = MutableSharedFlow<Pair<Boolean, String>>()
    val payResult = _payResult.asSharedFlow()

    val _cardResult = MutableSharedFlow<Pair<Boolean, String>>()
    val cardResult = _cardResult.asSharedFlow()

    /**
     * Replay of 1 lets a collector that starts late still receive the most recent system message.
     */
    val _systemMessage = MutableSharedFlow<String>(replay = 1)
    val systemMessage = _systemMessage.asSharedFlow()

    val _otpError = MutableSharedFlow<String?>()
    val otpError = _otpError.asSharedFlow()

    /**
     * Read once when the view model is created and used to encrypt typed card numbers.
     */
    val sharedSecretKey: String = generalUseCase.getSharedSecretKey()

    val rKey = MutableSharedFlow<String>()

    /**
     * Starts as a loading NORMAL request, so no error is reported before any request has finished.
     */
    var lastRequestState: Pair<MpgRequestType, ResponseState<*>> = Pair(
        MpgRequestType.NORMAL, ResponseState.Loading
    )

    /**
     * Recomputed whenever any of the five card fields changes.
     */
    val isInputValid = combine(
        cardNumber,
        cvv,
        expireYear,
        expireMonth,
        expireDate
    ) { cardNumber, cvv, expireYear, expireMonth, expireDate ->
        MpgInputValidator(this).validate(cardNumber, expireMonth, expireYear, cvv, expireDate)
    }

    companion object {
        @JvmStatic
        fun yearAndCvv(model: MpgViewModel): String {
            return "${model.expireYear.value}${model.cvv.value}"
        }

        /** The typed expiry as year then month, as the card requests send it. */
        @JvmStatic
        fun getExpireDate(model: MpgViewModel): String {
            return "${model.expireYear.value}${model.expireMonth.value}"
        }
    }

    /**
     * Fetches the card's key for a request of [requestType]; its states go out with that type (stateHolder), and a
     * fetched key starts its validity time. Only payWithCard's own key fetch submits the payment.
     */
    fun fetchKey(requestType: MpgRequestType) {
        lastRequestState = Pair(requestType, ResponseState.Loading)
        viewModelScope.launch(dispatchers.ioDispatchers()) {
            mpgUseCase.getRandomKey(selectedCard.value?.id ?: q).collect { state ->
                if (state is ResponseState.Success<*>) lastKeyTime = System.currentTimeMillis()
                val current: Pair<MpgRequestType, ResponseState<*>> = Pair(requestType, state as ResponseState<*>)
                lastRequestState = current
                stateHolder.emit(current)
            }
        }
    }

    /** Marks which request the next results belong to, keeping the last state. */
    fun setRequestType(requestType: MpgRequestType) {
        lastRequestState = Pair(requestType, lastRequestState.second)
    }

    fun payWithCard(cardId: String) {
        viewModelScope.launch(dispatchers.ioDispatchers()) {
            RandomKeyFetcher(this@MpgViewModel, cardId).fetch()
        }
    }

    /** The card field's text as typed (EditTextWatcher kind 0), as the input check reads it; [cardNumber] is the card number the field published. */
    val cardNumberInput: MutableStateFlow<String> = MutableStateFlow("")

    /** The dynamic password (pin) typed for the card, sent encrypted with the submit: the fifth field of the input check. */
    val n: MutableStateFlow<String> get() = expireDate

    /** The id of the card the add-card step returned. */
    var q: String = ""

    /** Bank card (origin card) responses. */
    val w = MutableSharedFlow<ResponseState<*>>()
    /** Random key responses. */
    val A = MutableSharedFlow<ResponseState<*>>()
    /** Add-card responses. */
    val u = MutableSharedFlow<ResponseState<*>>()
    /** Confirm responses. */
    val y = MutableSharedFlow<ResponseState<*>>()
    /** OTP responses. */
    val E = MutableSharedFlow<ResponseState<*>>()

    /** The response flows under the names the screen's collectors read them by. */
    val firstResponseState = w.asSharedFlow()
    val secondResponseState = u.asSharedFlow()
    val thirdResponseState = y.asSharedFlow()
    val requestState = A.asSharedFlow()
    val timerRequestState = E.asSharedFlow()

    /** Whether the pay button is enabled. */
    val enabledFlow = MutableSharedFlow<Boolean>()

    /** Finished requests with their type, for the screen to clear the matching fields. */
    val stateHolder = MutableSharedFlow<Pair<MpgRequestType, ResponseState<*>>>()

    val otpTimerUseCase: OtpTimerHandlingUseCase
        get() = otpTimerHandlingUseCase
}
