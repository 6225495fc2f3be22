/*
 * Holds the donation screen's data as pairs of a private MutableLiveData and a read-only LiveData
 * view of the same object. Each request method launches a coroutine in viewModelScope that
 * collects a repository Flow and posts every emitted ResponseState, so one call can produce
 * several states. Collection is cancelled when the view model is cleared. getProfileDetails also
 * runs checkProfileData and saveToStorage on successful, non-null data before posting it.
 * sharedPref is public because the fragment reads the national-code flag and wallet balance
 * through it.
 */
package com.sky.apps.ui.fan_club_services.support

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sky.apps.data.apiDataModel.club.ClubBalanceResponse
import com.sky.apps.data.apiDataModel.club.ClubDonationReq
import com.sky.apps.data.apiDataModel.club.DonationSum
import com.sky.apps.data.apiDataModel.profile.ProfileRes
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.repository.ClubRepository
import com.sky.apps.data.source.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@HiltViewModel
public class DonateToClubViewModel @Inject constructor(sharePref: SharedPref, clubRepository: ClubRepository, userRepository: UserRepository) : ViewModel() {
    public final val sharedPref: SharedPref
    public final val clubRepository: ClubRepository
    public final val userRepository: UserRepository
    private var clubBalanceMutable: MutableLiveData<ResponseState<ClubBalanceResponse>>
    public final val clubBalance: LiveData<ResponseState<ClubBalanceResponse>>

    private var subscriptionMutable: MutableLiveData<ResponseState<Any>>
    public final val subscription: LiveData<ResponseState<Any>>

    private var cashBackMutable: MutableLiveData<ResponseState<Any>>
    public final val cashBack: LiveData<ResponseState<Any>>

    private final val profileMutable: MutableLiveData<ResponseState<ProfileRes>>
    public final val profile: LiveData<ResponseState<ProfileRes>>

    private final val donateClubMutable: MutableLiveData<ResponseState<Any>>
    public final val donateClub: LiveData<ResponseState<Any>>

    private final val donationSumMutable: MutableLiveData<ResponseState<DonationSum>>
    public final val donationSum: LiveData<ResponseState<DonationSum>>

    private final val className: String
    init {
        this.sharedPref = sharePref
        this.clubRepository = clubRepository
        this.userRepository = userRepository
        this.clubBalanceMutable = MutableLiveData()
        // getName includes the package, so these log tags are longer than the fragment's
        // simpleName tag.
        this.className = DonateToClubViewModel::class.java.getName()
        // A cast, not a copy: observers of clubBalance see exactly what clubBalanceMutable
        // receives, but cannot set values themselves.
        this.clubBalance = (this.clubBalanceMutable as LiveData<ResponseState<ClubBalanceResponse>>)
        this.subscriptionMutable = MutableLiveData()
        this.subscription = (this.subscriptionMutable as LiveData<ResponseState<Any>>)
        this.cashBackMutable = MutableLiveData()
        this.cashBack = (this.cashBackMutable as LiveData<ResponseState<Any>>)
        this.profileMutable = MutableLiveData()
        this.profile = (this.profileMutable as LiveData<ResponseState<ProfileRes>>)
        this.donateClubMutable = MutableLiveData()
        this.donateClub = (this.donateClubMutable as LiveData<ResponseState<Any>>)
        this.donationSumMutable = MutableLiveData()
        this.donationSum = (this.donationSumMutable as LiveData<ResponseState<DonationSum>>)
    }

    public fun getClubBalance() {
        Log.d(className, "getClubBalance: ")
        // Each call starts a new coroutine, so repeated calls run concurrently and all post into
        // the same LiveData; the last value posted wins.
        viewModelScope.launch {
            clubRepository
                .getClubBalance()
                .collect(
                    object : FlowCollector<ResponseState<ClubBalanceResponse>> {
                        override suspend fun emit(responseState: ResponseState<ClubBalanceResponse>) {
                            // postValue works from any thread, but values posted before the main
                            // thread handles them are merged: a Loading followed quickly by a
                            // Success can reach observers as Success only.
                            clubBalanceMutable.postValue(responseState)
                        }
                    },
                )
        }
    }

    public fun donateClub(clubDonationReq: ClubDonationReq) {
        Log.d(className, "donateClub: ")
        // Two quick calls send two separate requests, and both results land in donateClubMutable.
        viewModelScope.launch {
            clubRepository
                .donateClub(clubDonationReq)
                .collect(
                    object : FlowCollector<ResponseState<Any>> {
                        override suspend fun emit(responseState: ResponseState<Any>) {
                            donateClubMutable.postValue(responseState)
                        }
                    },
                )
        }
    }

    public fun getDonationSum() {
        Log.d(className, "getDonationSum: ")
        // The fragment calls this once from initObservers; the result reaches DonationSumObserver
        // through donationSum.
        viewModelScope.launch {
            clubRepository
                .donationSum()
                .collect(
                    object : FlowCollector<ResponseState<DonationSum>> {
                        override suspend fun emit(responseState: ResponseState<DonationSum>) {
                            donationSumMutable.postValue(responseState)
                        }
                    },
                )
        }
    }

    public fun getProfileDetails() {
        Log.d(className, "getProfileDetails: ")
        viewModelScope.launch {
            userRepository
                .getProfile()
                .collect(
                    object : FlowCollector<ResponseState<ProfileRes>> {
                        override suspend fun emit(responseState: ResponseState<ProfileRes>) {
                            // Only a Success with non-null data runs checkProfileData and then
                            // saveToStorage, both before posting, so that work is finished when
                            // ProfileObserver runs. Every other state, and a Success with null
                            // data, is posted unchanged.
                            if (responseState is ResponseState.Success) {
                                if (responseState.data != null) {
                                    responseState.data!!.checkProfileData(sharedPref)
                                    responseState.data!!.saveToStorage()
                                }
                                profileMutable.postValue(responseState)
                            } else {
                                profileMutable.postValue(responseState)
                            }
                        }
                    },
                )
        }
    }
}
