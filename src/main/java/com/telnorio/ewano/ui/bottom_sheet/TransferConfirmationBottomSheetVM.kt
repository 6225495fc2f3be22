package com.telnorio.ewano.ui.bottom_sheet

import app.credit.edit.LifecycleState as PauseResumeState
import app.cardselection.PauseTransferLambda
import app.cardselection.ResumeTransferLambda
import app.cardselection.TransferLoadingLambda
import app.cardselection.TransferConfirmEvents
import app.cardselection.TransferConfirmUseCase
import app.cardselection.TransferProvider

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.domain.appConfig.ConfigBanksUseCase
import com.telnorio.ewano.core.domain.bankCard.BankCardOtpUseCase
import com.telnorio.ewano.core.domain.general.GeneralUseCase
import com.telnorio.ewano.core.domain.payments.PaymentsFinalInquiryUseCase
import com.telnorio.ewano.core.domain.payments.TransferByCardUseCase

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Registered as a lifecycle observer, it relays use-case flows into its own state flows while the
 * observed owner is alive.
 */
class TransferConfirmationBottomSheetVM(
    val transferByCardUseCase: TransferByCardUseCase,
    private val paymentsFinalInquiryUseCase : PaymentsFinalInquiryUseCase,
    private val configBanksUseCase: ConfigBanksUseCase,
    private val generalUseCase: GeneralUseCase,
    private val bankCardOtpUseCase: BankCardOtpUseCase

) : ViewModel() , DefaultLifecycleObserver {
    val isLoading = MutableStateFlow(true)
    val transferState = MutableStateFlow<PauseResumeState>(PauseResumeState.None)

    private val _timerFlow = MutableSharedFlow<Int>()
    val timer = _timerFlow.asSharedFlow()
    var error: LocalException? = null
    val responseState = MutableStateFlow<ResponseState<*>>(ResponseState.Loading)
    /**
     * Confirm states while the sheet is resumed, and the state held during a pause once it is
     * delivered (TransferLoadingLambda).
     */
    val timerFlow = MutableSharedFlow<ResponseState<*>>()
    private val timerEvents = MutableSharedFlow<Int>()
    val timerEventFlow = timerEvents.asSharedFlow()
    var pinCode= ""

    /**
     * The card transfer sheet's confirm: the states of the confirm request, as the lifecycle hands
     * them on (timerFlow), stop its button's loading (pdpCapable) and end the sheet (cardTransfer).
     * The request itself is pdpCapable(model) in CardTransferConfirmation.kt.
     */
    val pdpCapable get() = timerFlow
    val cardTransfer get() = timerFlow.onEach { confirmed = it }
    /** The last confirm state the sheet's end collector saw (its invoice data). */
    var confirmed: ResponseState<*>? = null

    /** The confirm action's request, loading and events (app.cardselection.CardTransferConfirmAction). */
    val transferUseCase get() = TransferConfirmUseCase(this)
    val liveEventEnpoint = MutableSharedFlow<TransferConfirmEvents>()
    fun setVisibilityLoading(visible: Boolean) {
        isLoading.value = visible
    }

    /** The transfer's provider bank (the sheet's tvBankName): the first active and available transfer provider. */
    val tConf get() = TransferProvider(
        configBanksUseCase.provideListOfActiveAndAvailableBanks().firstOrNull()?.bankId?.let(configBanksUseCase::getBankNameByBankCode).orEmpty()
    )

    /** The bank of a card number, as the confirmation sheet shows it. */
    fun getBankName(cardNumber: String) = configBanksUseCase.getBankName(cardNumber)

    override fun onCreate(owner: LifecycleOwner) {
        // responseState holds a confirm state that arrived while the sheet was paused (the confirm
        // collector stores it there); a held state is handed on through timerFlow once.
        if(responseState.value != ResponseState.Loading)
            {

                responseState.value.toString()
                viewModelScope.launch {
                    TransferLoadingLambda(this@TransferConfirmationBottomSheetVM).run()
                }
            }

        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {

    }

    /**
     * While resumed, confirm states go straight to timerFlow; while paused they are held in
     * responseState.
     */
    override fun onResume(owner: LifecycleOwner) {
        ResumeTransferLambda(this).run()
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        PauseTransferLambda(this).run()
    }

    override fun onStop(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {

    }
}
