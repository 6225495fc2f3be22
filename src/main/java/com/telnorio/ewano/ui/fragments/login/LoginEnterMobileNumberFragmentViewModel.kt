/*
 * Holds the state of the phone-number step. Button enablement, terms acceptance and the number to
 * submit are state flows. Request results and errors are shared flows without replay, exposed
 * read-only. requestOtp runs RequestOtpLambda on the IO dispatcher in viewModelScope, so a request
 * survives the fragment's view being recreated but is cancelled when the view model is cleared.
 */
package com.telnorio.ewano.ui.fragments.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login.otp.RequestOtpLambda
import kotlinx.coroutines.launch

import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.device.DeviceUseCase
import com.telnorio.ewano.core.domain.otp.OtpUseCase
import com.telnorio.ewano.core.domain.wallet.WalletBalanceInMemoryOrLocalOrRemoteUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import com.telnorio.ewano.core.data.ResponseState

@HiltViewModel
class LoginEnterMobileNumberFragmentViewModel @Inject constructor(
    val otpUseCase: OtpUseCase,
    val deviceUseCase: DeviceUseCase,
    val sharedUseCase: ConfigSharedUseCase,
    val coroutineDispatchers: CoroutineDispatchers,
    val walletBalanceRemoteLocalOrInMemoryUseCaseImp: WalletBalanceInMemoryOrLocalOrRemoteUseCase,
) : ViewModel() {

    val isButtonEnabled = MutableStateFlow(true)
    /** Whether the terms checkbox is checked (CheckedChangeListener kind 3 writes it). */
    val termsAccepted = MutableStateFlow(false)
    val phoneNumber = MutableStateFlow("")
    /**
     * Without replay, a state emitted while no collector is active is dropped, so the fragment's
     * collectors must be running before a request completes.
     */
    val phoneNumberFlow = MutableSharedFlow<ResponseState<*>>()
    val phoneNumberReadOnly = phoneNumberFlow.asSharedFlow()
    val errorFlow = MutableSharedFlow<ResponseState<*>>()
    val errorReadOnly = errorFlow.asSharedFlow()

    val dispatchers: CoroutineDispatchers get() = coroutineDispatchers

    /**
     * Requests an OTP for the number; the states reach errorReadOnly.
     */
    fun requestOtp(mobileNumber: String) {
        // Each call starts its own coroutine and passes that coroutine's scope to the lambda, so
        // repeated calls can run requests side by side.
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) { RequestOtpLambda(this@LoginEnterMobileNumberFragmentViewModel, mobileNumber)(this) }
    }

}
