/*
 * Holds the profile screen's request state. Each request method collects a UserRepository flow
 * inside the block passed to d0 and posts every ResponseState it emits to a private
 * MutableLiveData. The fragment observes it through a read-only LiveData view of that stream.
 */
package com.sky.apps.ui.setting.profile

import android.util.Log

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData

import com.sky.apps.data.apiDataModel.profile.ProfileRes
import com.sky.apps.data.apiDataModel.profile.UpdateProfileReq
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.repository.UserRepository

import kotlinx.coroutines.flow.collect

import androidx.lifecycle.MutableLiveData
import unnamed.x7
import androidx.lifecycle.ViewModel

class ProfileFragmentVM @ViewModelInject constructor(
    private val userRepository: UserRepository,
    val sharedPref: SharedPref
) : ViewModel() {
    /**
     * postValue may be called from any thread. If several values are posted before the main thread
     * handles them, observers receive only the latest one.
     */
    private val profileMutable = MutableLiveData<ResponseState<ProfileRes>>()
    val profileDetails: LiveData<ResponseState<ProfileRes>> = profileMutable
    private val tag = ProfileFragmentVM::class.java.simpleName;
    fun getProfileDetails() {
        Log.d(tag, "getProfileDetails: ")
        com.yandex.metrica.a.d0(
            x7.B(this)
        ) {
            userRepository.getProfile().collect {
                profileMutable.postValue(it);
            }

        }
    }


    /**
     * Written by the fragment from the picker and from loaded profile data.
     */
    var birthDate = "";
    private val updateMutable = MutableLiveData<ResponseState<Any>>();
    val updateProfile: LiveData<ResponseState<Any>> = updateMutable

    /**
     * Posts each state emitted by updateProfileInfo to updateMutable, which the fragment shows as
     * Loading, then Success or Error.
     */
    fun updateUserProfile(updateProfileReq: UpdateProfileReq) = com.yandex.metrica.a.d0(
        x7.B(this)
    ) {
        Log.d(tag, "updateUserProfile: ")
        userRepository.updateProfileInfo(updateProfileReq).collect {
            updateMutable.postValue(it);
        }

    }

    private val statusMutable = MutableLiveData<ResponseState<Any>>()
    /**
     * The fragment observes this and reloads the profile on Success.
     */
    val statusResult: LiveData<ResponseState<Any>> = statusMutable


}
