package com.telnorio.ewano.ui.bottom_sheet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cardselection.AddPlateOtpCallback
import com.telnorio.ewano.core.domain.car.PlateUseCase
import com.telnorio.ewano.core.domain.credit.CreditUseCase
import com.telnorio.ewano.core.domain.otp.OtpUseCase
import com.telnorio.ewano.core.domain.setting.PassAuthUseCase
import com.telnorio.ewano.data.enums.FlowType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
class LoginOtpBottomSheetViewModel
    @Inject
    constructor(
        val otpUseCase: OtpUseCase,
        private val creditUseCase: CreditUseCase,
        private val passAuthUseCase: PassAuthUseCase,
        private val plateUseCase: PlateUseCase,
    ) : ViewModel() {
        // ✅ Properties for flow type and state
        var flowType: FlowType = FlowType.NONE
        // Kept in the ViewModel so it outlives recreation of the sheet's view.
        var pendingInput: String = ""
        val isButtonEnabled = MutableStateFlow(true)
        val phoneNumberInput = MutableStateFlow("")

        // ✅ LiveData for loading state
        val loadingState = MutableLiveData<Boolean>(false)

        // Stays null until set, which is distinct from false.
        var isAuthorized: Boolean? = null
        var otpState: AddPlateOtpCallback? = null

        // ✅ Events for various flows
        private val mutableEvents = MutableSharedFlow<DialogEvents>()
        // Only a read-only view is exposed, so only this ViewModel can emit.
        val events = mutableEvents.asSharedFlow()

        private val mutableCreditEvents = MutableSharedFlow<CreditEvents>()
        val creditEvents = mutableCreditEvents.asSharedFlow()

        private val mutablePlateEvents = MutableSharedFlow<PlateEvents>()
        val plateEvents = mutablePlateEvents.asSharedFlow()

        // Empty because there is nothing to release.
        override fun onCleared() {
        }
    }
