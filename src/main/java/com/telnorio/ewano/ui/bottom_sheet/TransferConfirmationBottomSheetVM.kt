package com.telnorio.ewano.ui.bottom_sheet

import app.credit.edit.LifecycleState as PauseResumeState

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
    private val timerEvents = MutableSharedFlow<Int>()
    val timerEventFlow = timerEvents.asSharedFlow()
    var pinCode= ""

    override fun onCreate(owner: LifecycleOwner) {
        // Every later responseState change is copied from paymentsFinalInquiryUseCase for as long
        // as viewModelScope lives.
        viewModelScope.launch {
            paymentsFinalInquiryUseCase.responseState.collectLatest { state ->

                responseState.value = state
            }
        }

        // The check runs once, right after the launch above, so it sees the value at that moment;
        // if responseState is still Loading, isLoading is never tied to transferLoading and keeps
        // its initial true.
        if(responseState.value != ResponseState.Loading)
            {

                responseState.value.toString()
                viewModelScope.launch {
                    transferByCardUseCase.transferLoading.collectLatest { state ->
                        isLoading.value = state
                    }
                }
            }

        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {

    }

    /**
     * Each onResume starts another collector that lives until the ViewModel is cleared, so after
     * several resumes more than one collector writes transferState.
     */
    override fun onResume(owner: LifecycleOwner) {
        viewModelScope.launch {
            bankCardOtpUseCase.paused.collectLatest { paused ->
                transferState.value = if (paused) PauseResumeState.Pause else PauseResumeState.Resume
            }
        }
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        
    }

    override fun onStop(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {

    }
}
