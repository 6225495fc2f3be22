/*
 * Holds the OTP screen's state and starts its two requests. Submission runs in viewModelScope on
 * the IO dispatcher, so it is cancelled when the view model is cleared. requestTransferOtp instead
 * suspends in its caller. It returns only once everything RequestOtpLambda launches in the
 * coroutineScope has finished, and a failure there cancels the rest and is rethrown. Both requests
 * are handed to lambda objects that receive this view model and a scope.
 */
package com.telnorio.ewano.ui.fragments.creditTransfer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.domain.credit_transfer.CreditTransferUseCase
import com.telnorio.ewano.core.domain.otp.OtpUseCase
import com.telnorio.ewano.core.domain.setting.PassAuthUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import androidx.lifecycle.viewModelScope
import app.creditTransfer.SubmitCreditTransferLambda
import app.creditTransfer.RequestOtpLambda
import kotlinx.coroutines.coroutineScope
import com.telnorio.ewano.core.data.source.remote.apiModel.credit_transfer.TransferSubmitRequest
import kotlinx.coroutines.launch

class OtpCreditTransferVM @Inject constructor(
    private val passAuthUseCase: PassAuthUseCase,
    val otpUseCase: OtpUseCase,
    val creditTransferUseCase: CreditTransferUseCase,
    @JvmField val coroutineDispatchers: CoroutineDispatchers,
) : ViewModel() {

    private val tag = OtpCreditTransferVM::class.simpleName

    /**
     * Starts false; the fragment sets it and disables the code field while it is true.
     */
    val mutableLoading = MutableLiveData(false)
    val loading: SharedFlow<Boolean> = MutableSharedFlow<Boolean>().asSharedFlow()
    val otpCodeState = MutableStateFlow("")

    /**
     * No replay or buffer: emit suspends until every current collector has taken the value, and a
     * value emitted with no collector is dropped.
     */
    val mutableOtpSent = MutableSharedFlow<ResponseState<*>>()
    val otpSent: SharedFlow<ResponseState<*>> = mutableOtpSent.asSharedFlow()

    val mutableErrorEvents = MutableLiveData<Any?>()
    val errorEvents: MutableLiveData<Any?> = mutableErrorEvents

    /** Submits the transfer with the entered code; its states go to OtpCreditTransferCollector 1. */
    fun submitCreditTransfer(code: String, submit: TransferSubmitRequest) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            SubmitCreditTransferLambda(this@OtpCreditTransferVM, code, submit)(this)
        }
    }

    /** Asks for a new code for the number; its states go to OtpCreditTransferCollector 0. */
    suspend fun requestTransferOtp(mobileNumber: String) = coroutineScope {
        RequestOtpLambda(this@OtpCreditTransferVM, mobileNumber)(this)
    }

    /** The received code, under the name the fragment's jobs (app.creditTransfer.OtpMessageJob) read. */
    val otpCode: MutableStateFlow<String> get() = otpCodeState

    /** The OTP request's states, under the name app.creditTransfer.OtpStateJob reads. */
    val requestState: SharedFlow<ResponseState<*>> get() = otpSent
}
