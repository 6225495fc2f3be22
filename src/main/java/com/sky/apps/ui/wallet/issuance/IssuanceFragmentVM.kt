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
import androidx.lifecycle.MutableLiveData as og
import androidx.lifecycle.ViewModel as zg

/**
 * Holds the issuance form state as separate LiveData flags; walletRepository is accepted but not
 * kept.
 */
class IssuanceFragmentVM @Inject constructor(
    private val apiRepo: ApiRepository,
    walletRepository: WalletRepository,
    private val sp: SharedPref
) : zg() {

    private val logTag = IssuanceFragmentVM::class.java.simpleName
    /**
     * Nothing in this class assigns profile, so it must be set from outside before
     * getProfileDetails can publish anything.
     */
    var profile: ProfileRes? = null

    val loading = og<Boolean>()
    var profileMutable = og<ProfileRes>()
    val profileLive = og<ProfileRes>()

    val profileLoaded = og<Boolean>()
    val issueRequested = og<Boolean>()
    val sheetShown = og<Boolean>()
    val dataSaved = og<Boolean>()

    val cardValid = og<Boolean>()
    val nationalCodeValid = og<Boolean>()
    val birthDateValid = og<Boolean>()

    private val submitState = og<DataState<ApiResponse<Any>>>()
    val submitStateLive: LiveData<DataState<ApiResponse<Any>>> = submitState

    private val verifyState = og<DataState<ApiResponse<Any>>>()
    val verifyStateLive: LiveData<DataState<ApiResponse<Any>>> = verifyState

    fun getProfileDetails() {
        Log.d(logTag, "getProfileDetails:")
        viewModelScope.launch {
            // When profile is null, nothing is posted and the form stays empty; the launch adds no
            // suspension, it only defers the post to the view model scope.
            profile?.let { profileLive.k(it) }
        }
    }

}
