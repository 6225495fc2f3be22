package com.telnorio.ewano.ui.fragments.car.vehicle_violation.addPlate

import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.source.entity.car.Plate
import com.telnorio.ewano.core.domain.car.DraviRexUseCase
import com.telnorio.ewano.core.domain.car.PlateUseCase
import com.telnorio.ewano.core.domain.otp.OtpUseCase
import com.telnorio.ewano.core.domain.profile.ProfileUpdateUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine

/**
 * Holds the add-plate form state: plate and OTP text, a submitting flag, a list of plates, and
 * one-shot event and message streams.
 */
class AddPlateVM(
    val plateUseCase: PlateUseCase,
    private val otpUseCase: OtpUseCase,
    private val profileUpdateUseCase: ProfileUpdateUseCase,
    private val draviRexUseCase: DraviRexUseCase,
    val coroutineDispatchers: CoroutineDispatchers,
) : ViewModel() {
    private val tag = "AddPlateVM"
    private val plateInput = MutableStateFlow("")
    private val otpInput = MutableStateFlow("")
    private val submitting = MutableStateFlow(false)

    /**
     * Emits true only when both the plate and the OTP are non-empty and no submit is running, so
     * an empty field or an active submit keeps the form disabled.
     */
    val formState: Flow<Boolean> = combine(
        plateInput,
        otpInput,
        submitting
    ) { plate, otp, loading ->
        plate.isNotEmpty() && otp.isNotEmpty() && !loading
    }

    /**
     * Read once, when the view model is built, so later changes to the violation config do not
     * reach this instance.
     */
    private val plateSubmitOtp =
        draviRexUseCase.getDraviRexConfig().plateSubmitOtp

    val plates = MutableStateFlow(emptyList<Plate>())
    private val _eventFlow = MutableSharedFlow<AddPlateEvent>()
    val events = _eventFlow.asSharedFlow()
    /**
     * Messages are Int values, so the collector gets a number to resolve, not ready text.
     */
    private val _messageFlow = MutableSharedFlow<Int>()
    val messages = _messageFlow.asSharedFlow()
}
