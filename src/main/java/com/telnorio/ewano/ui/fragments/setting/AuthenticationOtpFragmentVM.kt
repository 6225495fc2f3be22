package com.telnorio.ewano.ui.fragments.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.domain.credit_transfer.CreditTransferUseCase
import com.telnorio.ewano.core.domain.otp.OtpUseCase
import com.telnorio.ewano.core.domain.setting.PassAuthUseCase
import flows.SharedFlowSource
import flows.StateFlowHolder
import flows.StateFlowSource
import flows.createSharedFlow
import flows.createStateFlow

class AuthenticationOtpFragmentVM(
    val passAuthUseCase: PassAuthUseCase,
    val otpUseCase: OtpUseCase,
    val creditTransferUseCase: CreditTransferUseCase,
    val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {
    val className: String? = AuthenticationOtpFragmentVM::class.simpleName
    /**
     * Resend starts disabled, and stays so until something sets it true.
     */
    val canResend = MutableLiveData(false)
    /**
     * The private-style source is kept apart from events, and readers go through the holder.
     */
    val _event: SharedFlowSource = createSharedFlow()
    val events = StateFlowHolder(_event)
    /**
     * The OTP input starts as an empty string, not null.
     */
    val _otpInput: StateFlowSource = createStateFlow("")
    val _results: SharedFlowSource = createSharedFlow()
    val results = StateFlowHolder(_results)
    val dialogLiveData = MutableLiveData<Any?>()
}
