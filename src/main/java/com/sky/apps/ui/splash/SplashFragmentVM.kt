/*
 * Runs the splash screen's network work: refreshing the auth token, checking login state and
 * sending device info. getNewToken collects the repository's refresh flow. On success it writes
 * the new token pair to SharedPref, on error it clears user data, and either way it posts the
 * result to refreshTokenResult. updateDeviceInfo builds a request from the screen size plus the
 * ads id, device info id and FCM token held in SharedPref. It re-emits each response state on
 * deviceInfoState. SharedPref is the state that login checks and both requests read from and write
 * to.
 */
package com.sky.apps.ui.splash

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sky.apps.data.apiDataModel.appConfig.AppConfig
import com.sky.apps.data.apiDataModel.loginProfile.DeviceInfo
import com.sky.apps.data.apiDataModel.loginProfile.SendDeviceInfoReq
import com.sky.apps.data.apiDataModel.profile.ProfileRes
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.remote.entity.auth.refresh.RefreshTokenResult
import com.sky.apps.data.source.repository.AuthRepository
import com.sky.apps.data.source.repository.DeviceRepository
import com.sky.apps.data.source.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class SplashFragmentVM @Inject constructor(
    private val deviceRepository: DeviceRepository,
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val sharedPref: SharedPref,
) : ViewModel() {
    private val tag: String = SplashFragmentVM::class.java.simpleName

    private val mutableAppConfig: MutableLiveData<ResponseState<AppConfig>> = MutableLiveData()
    val appConfig: LiveData<ResponseState<AppConfig>> = mutableAppConfig

    private val mutableRefreshTokenResult: MutableLiveData<ResponseState<RefreshTokenResult>> = MutableLiveData()
    val refreshTokenResult: LiveData<ResponseState<RefreshTokenResult>> = mutableRefreshTokenResult

    // profile
    private val mutableProfile: MutableLiveData<ResponseState<ProfileRes>> = MutableLiveData()
    val profile: LiveData<ResponseState<ProfileRes>> = mutableProfile

    /**
     * With no replay or extra buffer, emit suspends until every current collector has taken the
     * value, and values emitted while nobody collects are dropped, so the UI must collect before
     * updateDeviceInfo is called.
     */
    private val deviceInfoStateFlow = MutableSharedFlow<ResponseState<Any>>()
    val deviceInfoState: SharedFlow<ResponseState<Any>> = deviceInfoStateFlow.asSharedFlow()

    fun getNewToken() {
        Log.d(tag, "getNewToken: ")
        viewModelScope.launch {
            // The refresh token is read once, when the coroutine starts. States other than Success
            // and Error fall to the empty else branch and reach no observer.
            authRepository.refreshToken(sharedPref.getRefreshToken()).collect {
                when (it) {
                    is ResponseState.Success -> {
                        Log.d(tag, "getNewToken: success : ")
                        // Both tokens are stored before the result is posted, so an observer
                        // reacting to success already finds the new token in SharedPref.
                        sharedPref.setToken(it.data!!.token)
                        sharedPref.setRefreshToken(it.data!!.refreshToken)
                        // postValue hands the value to the main thread, and two posts made before
                        // it runs are merged, so only the later one is delivered.
                        mutableRefreshTokenResult.postValue(it)
                    }

                    is ResponseState.Error -> {
                        Log.e(tag, "getNewToken: error : ")
                        // On failure stored user data is cleared before observers hear of the
                        // error.
                        sharedPref.clearUserData()
                        mutableRefreshTokenResult.postValue(it)
                    }

                    else -> {
                    }
                }
            }
        }
    }

    fun isUserLoggedIn(): Boolean = sharedPref.userIsLogin()


    fun updateDeviceInfo(width: String, height: String) {
        Log.d(tag, "updateDeviceInfo: ")
        viewModelScope.launch {
            val deviceInfoId: String = sharedPref.getDeviceInfoId()
            val deviceInfo: DeviceInfo = DeviceInfo(
                idAds = sharedPref.getDeviceAdsId(),
                screenHeight = height,
                screenWidth = width,
            )

            // The request is built in the outer coroutine, but the response flow is collected in a
            // separate job started by launchIn. The outer coroutine ends at once, and the
            // collection is cancelled only with viewModelScope.
            deviceRepository.updateDeviceUtils(
                deviceInfoId, SendDeviceInfoReq(
                    deviceInfo = deviceInfo,
                    fcmToken = sharedPref.getFcmToken()
                )
            ).onEach {
                deviceInfoStateFlow.emit(it)
            }.launchIn(viewModelScope)
        }
    }
}
