/*
 * Backs the OTP sheet by requesting the code and loading the profile through repositories, then
 * exposing each outcome to the view. Every result has a private mutable holder published through a
 * read-only LiveData or SharedFlow, so only this class writes them. OTP states travel as one-off
 * events on a shared flow, while profile results stay as the latest LiveData value. The phone
 * number and app signature for the request come from SharedPref.
 */
package com.sky.apps.ui.bottomSheets.club

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sky.apps.data.apiDataModel.club.ClubRegistrationRes
import com.sky.apps.data.apiDataModel.club.ClubService
import com.sky.apps.data.apiDataModel.profile.ProfileRes
import com.sky.apps.data.localDataModel.ClubModel
import com.sky.apps.data.model.auth.OtpRequestBody
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.repository.AuthRepository
import com.sky.apps.data.source.repository.ClubRepository
import com.sky.apps.data.source.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class ClubOtpBottomSheetVM @Inject constructor(
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private var clubRepository: ClubRepository,
    private val sharedPref: SharedPref) : ViewModel() {

    private val tag = ClubOtpBottomSheetVM::class.java.simpleName

    /**
     * Starts false, so resend stays off until the sheet's countdown finishes and sets it true.
     */
    val resendEnabled = MutableLiveData<Boolean>(false)
    val isVerifying = MutableLiveData(false)


    /**
     * With no replay or buffer, emit waits for current collectors, and a state emitted while none
     * are collecting is dropped.
     */
    private val otpFlow: MutableSharedFlow<ResponseState<Any>?> = MutableSharedFlow()
    val otpFlowReadOnly: SharedFlow<ResponseState<Any>?> = otpFlow

    private val registerResult = MutableLiveData<ResponseState<ClubRegistrationRes>>()
    val registerResultLiveData: LiveData<ResponseState<ClubRegistrationRes>> = registerResult

    private val otpResult = MutableLiveData<ResponseState<Any>>()
    val otpResultLiveData: LiveData<ResponseState<Any>> = otpResult

    private val profileResult = MutableLiveData<ResponseState<ProfileRes>>()
    val profileResultLiveData: LiveData<ResponseState<ProfileRes>> = profileResult

    private val clubServiceResult = MutableLiveData<ResponseState<ClubService>>()
    val clubServiceResultLiveData: LiveData<ResponseState<ClubService>> = clubServiceResult
    var clubModel: ClubModel? = null








   /**
    * Collects every profile state and posts each one. A Success with data is first checked against
    * sharedPref and saved, so observers see it only after storage is updated. postValue keeps only
    * the latest of several values posted before the main thread delivers them.
    */
   fun getProfileDetails() {
        Log.d(tag, "getProfileDetails: ")


        viewModelScope.launch() {
            userRepository.getProfile().collect {
                if (it is ResponseState.Success) {
                    if (it.data != null) {
                        it.data.checkProfileData(sharedPref)
                        it.data.saveToStorage()

                    }
                    profileResult.postValue(it)

                } else {
                    profileResult.postValue(it)
                }
            }
        }

    }
    fun requestForOtp() {
        Log.d(tag, "requestForOtp: ")

        // Runs on the IO dispatcher. mobileNumber and appSignature are read when the coroutine
        // builds the body.
        viewModelScope.launch(Dispatchers.IO) {
            authRepository.requestForOtp(OtpRequestBody(sharedPref.mobileNumber,sharedPref.appSignature)).collect {
                otpFlow.emit(it)
                // Each state is followed by null, so collectors receive a null after every
                // response.
                otpFlow.emit(null)
            }
        }
    }


}
