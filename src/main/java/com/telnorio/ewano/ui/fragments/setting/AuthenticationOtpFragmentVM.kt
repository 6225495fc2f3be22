/*
 * Holds the OTP screen's state. Each response kind has a private mutable SharedFlow with a
 * read-only view: sendOtp feeds events and requestOtp feeds results. canResend and dialogLiveData
 * are LiveData that the fragment observes. Both calls launch on the IO dispatcher inside
 * viewModelScope.
 */
package com.telnorio.ewano.ui.fragments.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session.RequestOtpLambda
import app.session.SendOtpLambda
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.domain.credit_transfer.CreditTransferUseCase
import com.telnorio.ewano.core.domain.otp.OtpUseCase
import com.telnorio.ewano.core.domain.setting.PassAuthUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AuthenticationOtpFragmentVM(
    val passAuthUseCase: PassAuthUseCase,
    val otpUseCase: OtpUseCase,
    val creditTransferUseCase: CreditTransferUseCase,
    val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {
    val className: String? = AuthenticationOtpFragmentVM::class.simpleName
    val canResend = MutableLiveData(false)
    /**
     * With default settings this SharedFlow keeps no replay or buffer. An emit waits for active
     * collectors, and with none it drops the value, so a response sent while the fragment's view
     * is gone is not delivered later.
     */
    val _event = MutableSharedFlow<ResponseState<*>>()
    val events = _event.asSharedFlow()
    /**
     * Starts empty, and a StateFlow skips a new value equal to the current one, so typing the same
     * code twice does not re-emit.
     */
    val otpInput = MutableStateFlow("")
    val _results = MutableSharedFlow<ResponseState<*>>()
    val results = _results.asSharedFlow()
    val dialogLiveData = MutableLiveData<Any?>()

    /**
     * Sends the typed code; each response goes to events.
     */
    fun sendOtp(otp: String) {
        // The coroutine is cancelled if the view model is cleared before the response arrives.
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) { SendOtpLambda(this@AuthenticationOtpFragmentVM, otp)(this) }
    }

    /**
     * Asks for a new code for the phone number; each response goes to results.
     */
    fun requestOtp(phone: String) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) { RequestOtpLambda(this@AuthenticationOtpFragmentVM, phone)(this) }
    }
}
