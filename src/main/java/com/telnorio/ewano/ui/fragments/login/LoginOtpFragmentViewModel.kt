package com.telnorio.ewano.ui.fragments.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login.otp.LoginLauncher
import com.telnorio.ewano.App
import app.login.otp.OtpRequester
import app.login.otp.ProfileCollector
import kotlinx.coroutines.launch

import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.domain.auth.AuthUseCase
import com.telnorio.ewano.core.domain.banner.BannerUseCase
import com.telnorio.ewano.core.domain.device.DeviceUseCase
import com.telnorio.ewano.core.domain.otp.OtpUseCase
import com.telnorio.ewano.core.domain.profile.GetProfileFromRemoteUseCase
import com.telnorio.ewano.core.domain.session.SessionUseCase
import com.telnorio.ewano.core.domain.shared.ShowAppIntroUseCase
import com.telnorio.ewano.data.usecase.new_shop.main.ProvideBannerFirstLoginUseCase

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import com.telnorio.ewano.core.data.source.entity.config.BannerEntity

/**
 * Holds state for the login OTP screen; the flows here only expose values that the view model
 * itself emits.
 */
@HiltViewModel
class LoginOtpFragmentViewModel @Inject constructor(
    val authUseCase: AuthUseCase,
    val sessionUseCase: SessionUseCase,
    val profileUseCase: GetProfileFromRemoteUseCase,
    val deviceUseCase: DeviceUseCase,
    val otpUseCase: OtpUseCase,
    val showAppIntroUseCase: ShowAppIntroUseCase,
    val bannerUseCase: BannerUseCase,
    val provideBannerFirstLoginUseCase: ProvideBannerFirstLoginUseCase,
    val coroutineDispatchers: CoroutineDispatchers


) : ViewModel() {

    val loadingState = MutableLiveData(false)
    /** Set when the OTP countdown (OtpCountDownTimer 1) ends. */
    val mutableTimerFinished = MutableLiveData(false)

    val className = this::class.java.name

    /**
     * A plain MutableSharedFlow has no replay, so an OTP emitted while nobody collects is dropped
     * rather than stored.
     */
    val otpChannel = MutableSharedFlow<ResponseState<*>>()
    val otpFlow = otpChannel.asSharedFlow()


    /**
     * Starts empty, so an untouched code field reads as "" and never as null.
     */
    val otpCode = MutableStateFlow("")

    private val _navigationFlow = MutableSharedFlow<ResponseState<*>>()
    val navigationFlow = _navigationFlow.asSharedFlow()

    /**
     * Carries the login response states (success and failure alike).
     */
    val errorChannel = MutableSharedFlow<ResponseState<*>>()
    val errorFlow = errorChannel.asSharedFlow()

    val messageChannel = MutableSharedFlow<ResponseState<*>>()
    val messageFlow = messageChannel.asSharedFlow()

    /**
     * Loading means no banner has been loaded yet.
     */
    val bannerState = MutableStateFlow<ResponseState<*>>(ResponseState.Loading)

    /**
     * Plain vars kept in the view model so they outlive view recreation but not process death.
     */
    var otpRequested = false
    var introShown = false

    /** The whole code that last went to login; an edit that leaves the code short, or its refusal, clears it. */
    var sentOtp = ""

    /**
     * The field's watcher hands every edit here, and the confirm button the field's text: only a
     * whole code (App.otpLength digits) logs in, typed, pasted or filled in from the SMS. The mobile
     * number is read back from the OTP use case.
     */
    fun submitOtp(mobileNumber: String, otpCode: String) {
        if (otpCode.length < App.otpLength) sentOtp = "" else login(otpCode)
    }

    fun requestOtp(mobileNumber: String) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) { OtpRequester(mobileNumber) }
    }

    /**
     * Logs in with the code (the auto-filled one from the SMS, or the typed one), once: filling the
     * field has already submitted it through the watcher when AutoFillCodeAction calls this.
     */
    fun login(otpCode: String) {
        if (otpCode == sentOtp) return
        sentOtp = otpCode
        viewModelScope.launch { LoginLauncher(otpCode) }
    }

    /** Asks for a new code for the same number. */
    fun resendOtp(mobileNumber: String) = requestOtp(mobileNumber)

    /** Loads the profile from the server after login; its states reach messageFlow. */
    fun fetchProfile() {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) { ProfileCollector() }
    }


}
