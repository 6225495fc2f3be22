/*
 * Holds login screen state as LiveData. Setting otpModel or deviceModel triggers a repository call
 * through switchMap, and the result is exposed as otpResponse or deviceInfoResponse for the
 * fragment to observe.
 */
package com.sky.apps.ui.setting.security.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.sky.apps.data.apiDataModel.loginProfile.SendDeviceInfoReq
import com.sky.apps.data.apiDataModel.loginProfile.SendDeviceInfoRes
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.repository.AuthRepository
import com.sky.apps.data.source.repository.DeviceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoginEnterMobileNumberFragmentVM @Inject constructor(
    private val deviceRepository: DeviceRepository,
    private val authRepository: AuthRepository,
    private val sharedPref: SharedPref
) : ViewModel() {

    private val tag: String = LoginEnterMobileNumberFragmentVM::class.java.name
    /**
     * Loading starts false, the button starts enabled and the terms start unaccepted, until
     * something else sets them.
     */
    val isLoading = MutableLiveData(false)
    val isButtonEnabled = MutableLiveData(true)

    val isTermsAccepted = MutableLiveData(false)

    val otpModel: MutableLiveData<String> = MutableLiveData()
    private val _otpResponse: MutableLiveData<ResponseState<Any>> = MutableLiveData()
    /**
     * Each new otpModel value replaces the previous repository LiveData, so only the latest
     * request's result reaches observers; nothing is requested until otpModel has a value and the
     * result is observed.
     */
    val otpResponse: LiveData<ResponseState<Any>> =
        otpModel.switchMap { msisdn: String? ->
            authRepository.requestForOtp(msisdn)
        }

    val deviceModel = MutableLiveData<SendDeviceInfoReq>()
    private val _deviceInfoResult = MutableLiveData<ResponseState<SendDeviceInfoRes>>()
    /**
     * Works the same way as otpResponse, driven by each SendDeviceInfoReq set on deviceModel.
     */
    var deviceInfoResponse: LiveData<ResponseState<SendDeviceInfoRes>> =
        deviceModel.switchMap { e: SendDeviceInfoReq ->
            deviceRepository.getDeviceId(e)
        }
}
