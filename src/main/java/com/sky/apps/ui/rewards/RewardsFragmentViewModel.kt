/*
 * Loads campaigns from CampaignRepository and exposes the result as LiveData of ResponseState. The
 * fragment calls getCampaigns and observes response, and each call posts one new state.
 */
package com.sky.apps.ui.rewards

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sky.apps.data.apiDataModel.campaign.CampaignResponse
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.repository.CampaignRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class RewardsFragmentViewModel @Inject constructor(
    val campaignRepository: CampaignRepository
) : ViewModel() {

    val tag = "RewardsFragmentViewMode"
    val mutableResponse = MutableLiveData<ResponseState<CampaignResponse>>()
    /**
     * Gives observers a read-only view of mutableResponse.
     */
    val response: LiveData<ResponseState<CampaignResponse>> = mutableResponse

    fun getCampaigns() {
        Log.d(tag, "getCampaigns: ")
        // The launch is cancelled when the ViewModel is cleared, so a pending request then posts
        // nothing.
        viewModelScope.launch {
            // postValue is used because it may be called off the main thread; if several posts
            // arrive before delivery, only the last is seen.
            mutableResponse.postValue(campaignRepository.getCampaigns())
        }
    }
}
