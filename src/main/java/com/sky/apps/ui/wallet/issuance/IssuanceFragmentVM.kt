/*
 * Holds the issuance form's state as public LiveData that the fragment both observes and writes.
 * getProfileDetails publishes the cached profile to profileLive, which the fragment uses to
 * prefill fields. The remaining flags carry requests and validity results between the view model
 * and the fragment.
 */
package com.sky.apps.ui.wallet.issuance

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.sky.apps.data.apiDataModel.DataState
import com.sky.apps.data.apiDataModel.base.ApiResponse
import com.sky.apps.data.apiDataModel.profile.ProfileRes
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.data.source.repository.WalletRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ApiRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class IssuanceFragmentVM @Inject constructor(
    private val apiRepo: ApiRepository,
    walletRepository: WalletRepository,
    private val sp: SharedPref
) : ViewModel() {

    private val logTag = IssuanceFragmentVM::class.java.simpleName
    var profile: ProfileRes? = null

    val loading = MutableLiveData<Boolean>()
    var profileMutable = MutableLiveData<ProfileRes>()
    val profileLive = MutableLiveData<ProfileRes>()

    val profileLoaded = MutableLiveData<Boolean>()
    val issueRequested = MutableLiveData<Boolean>()
    val sheetShown = MutableLiveData<Boolean>()
    val dataSaved = MutableLiveData<Boolean>()

    val cardValid = MutableLiveData<Boolean>()
    val nationalCodeValid = MutableLiveData<Boolean>()
    val birthDateValid = MutableLiveData<Boolean>()

    /**
     * Kept private with a read-only LiveData view, so only this class can post submit and verify
     * states.
     */
    private val submitState = MutableLiveData<DataState<ApiResponse<Any>>>()
    val submitStateLive: LiveData<DataState<ApiResponse<Any>>> = submitState

    private val verifyState = MutableLiveData<DataState<ApiResponse<Any>>>()
    val verifyStateLive: LiveData<DataState<ApiResponse<Any>>> = verifyState

    /**
     * Launched in viewModelScope, so the work is cancelled when the view model is cleared. When
     * profile is null, nothing is posted and the form stays empty. In this class profile is only
     * read, never assigned.
     */
    fun getProfileDetails() {
        Log.d(logTag, "getProfileDetails:")
        viewModelScope.launch {
            profile?.let { profileLive.k(it) }
        }
    }

}
