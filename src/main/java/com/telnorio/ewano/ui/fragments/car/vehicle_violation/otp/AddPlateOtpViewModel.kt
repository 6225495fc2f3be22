package com.telnorio.ewano.ui.fragments.car.vehicle_violation.otp

import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.domain.otp.OtpUseCase
import com.telnorio.ewano.core.domain.setting.PassAuthUseCase

import unnamed.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow

class AddPlateOtpViewModel(
    private val passAuthUseCase: PassAuthUseCase,
    private val otpUseCase: OtpUseCase,
    private val coroutineDispatchers: CoroutineDispatchers
) : BaseViewModel() {

    init {
        AddPlateOtpViewModel::class.simpleName
    }

    /**
     * Starts as false; the fragment observes it and startResendTimer resets it to false.
     */
    val isLoading = MutableStateFlow(false)

    /**
     * Events are delivered through a read-only view; this channel stays private so only the view
     * model emits.
     */
    private val eventChannel = MutableSharedFlow<Any?>()
    val eventFlow = eventChannel.asSharedFlow()

    private val resultChannel = MutableSharedFlow<Any?>()

}
