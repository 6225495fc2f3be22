/*
 * Exchanges an entered verification code for login tokens, then runs a key exchange to extend the
 * session. getToken collects the auth repository flow. On success it stores login state, token,
 * refresh token and session id in SharedPref, and derives keys from the session's key and prime.
 * It then starts extendSession in its own coroutine and publishes the result through
 * tokenResponseLive. extendSession writes whatever outcome it gets into sharedPref.error rather
 * than to any LiveData.
 */
package com.sky.apps.ui.setting.security.login

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sky.apps.data.apiDataModel.base.LocalException
import com.sky.apps.data.apiDataModel.profile.ProfileRes
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.remote.entity.auth.token.TokenResult
import com.sky.apps.data.source.repository.AuthRepository
import com.sky.apps.data.source.repository.UserRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import unnamed.ChargeUtils

class LoginVerifyOtpFragmentVM(
    val preferences: SharedPref,
    val authRepository: AuthRepository,
    val userRepository: UserRepository,
    val sharedPref: SharedPref
) : ViewModel() {

    val isLoading = MutableLiveData(false)
    val isResendLoading = MutableLiveData(false)
    val isVerifying = MutableLiveData(false)
    val isError = MutableLiveData(false)

    /**
     * Set from the token result's signup value on success; signUpFlag carries the same value as
     * observable LiveData.
     */
    var isSignUp :Boolean = false
    val signUpFlag = MutableLiveData(false)

    private val tag = LoginVerifyOtpFragmentVM::class.java.simpleName

    //region Verify OTP
    private val otpResponse = MutableLiveData<ResponseState<Any>>()
    /**
     * Read-only view of otpResponse for observers; only this class can post to it.
     */
    val otpResponseLive: LiveData<ResponseState<Any>> = otpResponse
    //endregion

    //region Get Token
    private val tokenResponse = MutableLiveData<ResponseState<TokenResult>>()
    val tokenResponseLive: LiveData<ResponseState<TokenResult>> = tokenResponse
    //endregion

    //region Resend OTP
    private val resendResponse = MutableLiveData<ResponseState<Any>>()
    val resendResponseLive: LiveData<ResponseState<Any>> = resendResponse
    //endregion

    //region User Info
    private val profileResponse = MutableLiveData<ResponseState<ProfileRes>>()
    val profileResponseLive: LiveData<ResponseState<ProfileRes>> = profileResponse
    //endregion


    //region Get Token
    fun getToken(verifyCode: String) {
        Log.d(tag, "getToken: ")
        // viewModelScope cancels this collection when the ViewModel is cleared and launches on the
        // main dispatcher, which is why signUpFlag below can be assigned through value instead of
        // postValue.
        viewModelScope.launch {

                // The mobile number and device info id are read from what earlier steps saved in
                // SharedPref, and the entered code is passed through ChargeUtils.convert before
                // sending.
                authRepository.getTokenAndLogin(
                    sharedPref.mobileNumber,
                    sharedPref.deviceInfoId,
                    ChargeUtils.convert(verifyCode)
                )
                    .catch {
                        // catch only sees exceptions from the upstream repository flow; one thrown
                        // inside the collect block below is not routed here.
                        Log.d(tag, "getToken: catch exception")
                        // Any upstream failure becomes the same Error state with
                        // LocalException(1), so observers cannot tell failures apart by cause.
                        tokenResponse.postValue(ResponseState.Error(LocalException(1)))
                    }
                    .collect {
                        when(it) {
                            is ResponseState.Success -> {
                                // Success is expected to carry data; a null here throws from the
                                // collector, outside the reach of the catch above.
                                val tokenResult = it.data!!
                                isSignUp = it.data.signup

                                // All session fields are saved before extendSession starts and
                                // before observers get the token result, because extendSession
                                // reads sessionId and token back from SharedPref.
                                sharedPref.userIsLogin = true
                                sharedPref.token = it.data.token
                                sharedPref.refreshToken = it.data.refreshToken
                                sharedPref.sessionId = it.data.session.id
                                signUpFlag.value = tokenResult.signup

                                //Diffie Hellman
                                val keySend = it.data.session.key
                                val prime = it.data.session.prime
                                val sessionId = it.data.session.id

                                //Compute DifieHellman
                                val publicKey: String
                                var sharedKey  = ""

                                //Generate Public Key
                                Log.d(tag, "computeDiffieHellman: ")
                                // The public key comes from the prime alone, and the shared key
                                // from the server's key and the prime; only the shared key is
                                // stored here, while the public key goes to extendSession.
                                publicKey = DiffieHellman.generatePublicKey(prime)

                                //Generate Shared Key
                                sharedKey =
                                    DiffieHellman.computeSharedKey(keySend, prime)

                                //Save items to sharePrefs
                                sharedPref.sharedSecretKey = sharedKey

                                //Extend Session
                                Log.d(tag, "extendSession: ")
                                // Launched as a separate coroutine so the token result is posted
                                // without waiting on the session call; the two may finish in
                                // either order.
                                viewModelScope.launch {
                                    extendSession(publicKey)
                                }

                                // Posted after the prefs are written, so an observer reacting to
                                // Success can already read the token.
                                tokenResponse.postValue(it)
                            }

                            else -> {
                                // Loading, Failure and Error states pass through unchanged, with
                                // no prefs written.
                                tokenResponse.postValue(it)
                            }
                        }
                    }
        }
    }
    //endregion


    //region Extend Session
    private suspend fun extendSession(publicKey : String) {
        Log.d(tag, "extendSession: $publicKey")

        // Stored as topSecretKey before the call, so it is kept even if extending the session
        // fails.
        sharedPref.topSecretKey = publicKey
        // sessionId must have been saved by getToken's success branch; a null session id throws
        // here.
        userRepository.extendSession(sharedPref.sessionId!!, "token $publicKey", sharedPref.token)
            .collect {
                // Every final outcome, including Success data, is written to sharedPref.error;
                // Loading is ignored, and no LiveData reports this call.
                when (it) {
                    is ResponseState.Loading -> {

                    }

                    is ResponseState.Success -> sharedPref.error = it.data

                    is ResponseState.Failure -> sharedPref.error = it.errorModel.ExceptionMessage

                    is ResponseState.Error -> sharedPref.error = it.error.message()
                }
            }
    }
    //endregion

}
