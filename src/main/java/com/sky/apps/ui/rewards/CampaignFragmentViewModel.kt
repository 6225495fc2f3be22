/*
 * Holds the activation result observed by CampaignFragment, keeping the MutableLiveData private
 * and exposing it read-only through getActivationResult; a CampaignRepository is injected
 * alongside it.
 */
package com.sky.apps.ui.rewards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sky.apps.data.apiDataModel.campaign.CampaignActivatedResult
import com.sky.apps.data.source.remote.ResponseState
import com.telnorio.ewano.core.data.repository.campaign.CampaignRepository
import javax.inject.Inject

class CampaignFragmentViewModel @Inject constructor(
    private val repository: CampaignRepository
) : ViewModel() {
    private val logTag = CampaignFragmentViewModel::class.java.name
    private val mutableActivationResult = MutableLiveData<ResponseState<CampaignActivatedResult>>()

    fun getActivationResult(): LiveData<ResponseState<CampaignActivatedResult>> =
        mutableActivationResult

}
