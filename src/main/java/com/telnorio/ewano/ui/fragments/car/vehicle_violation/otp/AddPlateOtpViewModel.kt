/*
 * Runs the plate code check and the resend request on the IO dispatcher and reports their states
 * to the screen. The screen observes isLoading. eventFlow is a read-only view of a shared flow
 * with no replay, so a state emitted while nothing collects is not kept for a later collector.
 * verifyOtp forwards every state of the check, while resendOtp forwards only errors.
 */
package com.telnorio.ewano.ui.fragments.car.vehicle_violation.otp

import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.domain.otp.OtpUseCase
import com.telnorio.ewano.core.domain.setting.PassAuthUseCase

import unnamed.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.remote.apiModel.auth.OtpReq
import kotlinx.coroutines.launch

class AddPlateOtpViewModel(
    private val passAuthUseCase: PassAuthUseCase,
    private val otpUseCase: OtpUseCase,
    private val coroutineDispatchers: CoroutineDispatchers
) : BaseViewModel() {

    init {
        AddPlateOtpViewModel::class.simpleName
    }

    val isLoading = MutableStateFlow(false)

    /**
     * With no replay and no buffer, emit suspends until every current collector has taken the
     * value.
     */
    private val eventChannel = MutableSharedFlow<Any?>()
    val eventFlow = eventChannel.asSharedFlow()

    private val resultChannel = MutableSharedFlow<Any?>()

    /** Sends the typed code; the loading flag is on until a result, which goes out on eventFlow. */
    fun verifyOtp(code: String) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            isLoading.value = true
            passAuthUseCase.sendPlateOtp(code).collect {
                // Loading stays on through Loading states and goes off at the first success or
                // error state.
                if (it !is ResponseState.Loading) isLoading.value = false
                eventChannel.emit(it)
            }
        }
    }

    /** Asks for a new code for [phoneNumber]; a failure goes out on eventFlow. */
    fun resendOtp(phoneNumber: String) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            otpUseCase.requestForOtp(OtpReq(mobileNumber = phoneNumber), false).collect {
                resultChannel.emit(it)
                if (it is ResponseState.Error<*>) eventChannel.emit(it)
            }
        }
    }
}
