package com.telnorio.ewano.ui.fragments.car.vehicle_violation.addPlate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.car.plate.AddPlateSubmitLambda
import app.car.plate.LoadPlateItemsLambda
import app.car.plate.NationalCodeValidatorLambda
import app.car.plate.UpdatePlateLambda
import com.telnorio.ewano.core.data.ResponseState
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
import kotlinx.coroutines.launch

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
     * Emits true only when the national code and the mobile (or landline) number are valid and the
     * plate is complete (NationalCodeValidatorLambda), so any of them missing keeps the form
     * disabled.
     */
    val formState: Flow<Boolean> = combine(
        plateInput,
        otpInput,
        submitting
    ) { nationalCode, mobile, plateValid ->
        NationalCodeValidatorLambda(nationalCode, mobile, plateValid, this)
    }

    /**
     * Read once, when the view model is built, so later changes to the violation config do not
     * reach this instance.
     */
    private val plateSubmitOtp =
        draviRexUseCase.getDraviRexConfig().plateSubmitOtp

    val plates = MutableStateFlow(emptyList<Plate>())
    private val _eventFlow = MutableSharedFlow<ResponseState<String?>>()
    val events = _eventFlow.asSharedFlow()
    /**
     * States of a plate edit; the screen pops back on success, as for an added plate.
     */
    private val _messageFlow = MutableSharedFlow<ResponseState<String?>>()
    val messages = _messageFlow.asSharedFlow()

    /**
     * The form's inputs under the names the split-out field updaters (AddPlateFieldUpdater) write:
     * the national code, the mobile number and whether the plate is complete.
     */
    val firstFieldText get() = plateInput
    val secondFieldText get() = otpInput
    val fieldFlag get() = submitting

    /** The owner's mobile number, to which the plate's OTP is sent. */
    val mobile get() = otpInput

    /** The title the OTP request sheet shows for a plate (the config's plateSubmitOtp text). */
    val otpRequestKey get() = plateSubmitOtp

    /** Where AddPlateFlowCollector hands the states of an added plate (mode 0) and of an edit (mode 2). */
    val addPlateStates: MutableSharedFlow<ResponseState<String?>> get() = _eventFlow
    val editPlateStates: MutableSharedFlow<ResponseState<String?>> get() = _messageFlow

    /** The saved plates, into [plates]. */
    fun loadPlateItems() {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            LoadPlateItemsLambda(this@AddPlateVM)
        }
    }

    /** Renames the plate [plateId] to [title]; the states go to [messages]. */
    fun editPlate(plateId: String, title: String) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            UpdatePlateLambda(title, this@AddPlateVM, plateId)
        }
    }

    /** Adds [plate] with the OTP [code] the owner received; the states go to [events]. */
    fun addPlate(title: String, plate: Plate, nationalCode: String, code: String, msisdn: String) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            AddPlateSubmitLambda(this@AddPlateVM, plate, title, nationalCode, code, msisdn)
        }
    }
}
