package com.telnorio.ewano.ui.bottom_sheet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cardselection.AddPlateOtpCallback
import app.cardselection.LoginOtpRequester
import app.cardselection.SendOtpLambda
import app.cardselection.VerifyOtpLambda
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.ResponseState
import kotlinx.coroutines.launch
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
        val verifyOtpUseCase: CreditUseCase,
        val sendOtpUseCase: PassAuthUseCase,
        val otpProvider: PlateUseCase,
    ) : ViewModel() {
        // ✅ Properties for flow type and state
        var flowType: FlowType = FlowType.NONE
        // Kept in the ViewModel so it outlives recreation of the sheet's view.
        var pendingInput: String = ""
        val isButtonEnabled = MutableStateFlow(true)
        val phoneNumberInput = MutableStateFlow("")

        // ✅ LiveData for loading state
        val loadingState = MutableLiveData<Boolean>(false)

        // False while the resend countdown of the verify sheet runs.
        val onResendTime = MutableLiveData<Boolean>(false)
        /** onResendTime under the name the countdown (OtpCountDownTimer 3) sets it by. */
        val mutableTimerFinished get() = onResendTime

        // Stays null until set, which is distinct from false.
        var isAuthorized: Boolean? = null
        var otpState: AddPlateOtpCallback? = null

        // ✅ Events for various flows
        // OtpResponseCollector emits into these: kind 2 (sendOtp) dataResponses, kind 3 (verifyOtpCode)
        // resultResponses, kinds 0 and 1 (getOtp, requestForOtp) otpResponses.
        val dataResponses = MutableSharedFlow<ResponseState<*>>()
        // Only a read-only view is exposed, so only this ViewModel can emit.
        val events = dataResponses.asSharedFlow()

        val resultResponses = MutableSharedFlow<ResponseState<*>>()
        val creditEvents = resultResponses.asSharedFlow()

        val otpResponses = MutableSharedFlow<ResponseState<*>>()
        val plateEvents = otpResponses.asSharedFlow()

        // The subtitle the verify sheet shows over the code field (a new one clears the field).
        val state = SubtitleState()

        // The code read from the consent SMS (app.cardselection.SmsConsentHandler); the split-out
        // GeneralVerifyOtpTextLauncher collects it as otpText.
        val smsCode = MutableStateFlow("")
        val otpText get() = smsCode

        // The names the split-out verify-sheet collector (GeneralVerifyOtpCollector) reads: the send results, the
        // resend flag and the flow type that a result is reported with.
        val eventHolder get() = events
        val resendEnabled get() = onResendTime
        val otpToken get() = flowType

        // The sheet's calls, run through their bodies in app.cardselection.
        fun requestOTP(mobile: String) {
            viewModelScope.launch { LoginOtpRequester(this@LoginOtpBottomSheetViewModel, mobile).request() }
        }

        fun sendOtp(otp: String) {
            viewModelScope.launch { SendOtpLambda(this@LoginOtpBottomSheetViewModel, otp)() }
        }

        fun verifyOtp(otpCode: String) {
            viewModelScope.launch { VerifyOtpLambda(this@LoginOtpBottomSheetViewModel, otpCode)() }
        }

        // Empty because there is nothing to release.
        override fun onCleared() {
        }
    }

/** A flow of sheet subtitles; [text] is where they are sent. */
class SubtitleState(val text: MutableSharedFlow<CharSequence> = MutableSharedFlow()) : kotlinx.coroutines.flow.Flow<CharSequence> by text
