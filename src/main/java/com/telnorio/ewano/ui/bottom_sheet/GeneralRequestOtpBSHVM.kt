/*
 * Holds the settings and request state of the one-time code sheet across view recreation. The
 * sheet writes its flow type, listener, title, plate and phone number here in onCreate. getOtp
 * launches the request in viewModelScope. Results come back on a shared flow without replay, and
 * isLoading holds the button state.
 */
package com.telnorio.ewano.ui.bottom_sheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cardselection.otpRequestLambda
import com.telnorio.ewano.core.data.ResponseState
import app.cardselection.OtpVerificationListener
import com.telnorio.ewano.core.domain.car.PlateUseCase
import com.telnorio.ewano.core.domain.otp.OtpUseCase
import com.telnorio.ewano.data.enums.FlowType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Hilt injects the code and plate use cases, and both are public for code that holds this view
 * model.
 */
@HiltViewModel
class GeneralRequestOtpBSHVM @Inject constructor(
    val otpUseCase: OtpUseCase,
    val plateUseCase: PlateUseCase,
) : ViewModel() {
    // OTP sending handle
    private val _otpFlow = MutableSharedFlow<ResponseState<*>>()
    /**
     * Exposes the mutable flow itself, so holders can emit into it; otpState is the read-only view
     * of it.
     */
    val otpFlow get() = _otpFlow
    /**
     * The sheet's onCreate always writes a non-null value here, and getOtp depends on that when it
     * dereferences it with !!.
     */
    var flowType: FlowType? = null
    var callBack: OtpVerificationListener? = null
    /**
     * Has no replay, so a result emitted while no view is collecting is lost.
     */
    val otpState = _otpFlow.asSharedFlow()
    /**
     * Starts as true, which is the first value the sheet's button receives.
     */
    val isLoading = MutableStateFlow(true)
    var bottomSheetTitle = ""
    /**
     * Stored as an empty string when the sheet has no plate.
     */
    var plateNumber = ""
    var userPhoneNumber = ""

    /** Asks for a code for the kept phone number (the plate flow through the plate use case). */
    fun getOtp() = viewModelScope.launch { otpRequestLambda(this@GeneralRequestOtpBSHVM, flowType!!, userPhoneNumber) }


    override fun onCleared() {
    }
}
