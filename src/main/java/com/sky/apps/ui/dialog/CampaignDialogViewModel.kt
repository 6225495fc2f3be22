/*
 * Holds the result state that the campaign dialog observes, exposing mutableResult only as
 * read-only LiveData so that only this class can set a new ResponseState. The dialog fires its
 * action callback for any state with non-null data.
 */
package com.sky.apps.ui.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sky.apps.data.apiDataModel.campaign.CampaignActivatedResult
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.data.source.remote.ResponseState
import com.telnorio.ewano.core.data.repository.campaign.CampaignRepository
import javax.inject.Inject

class CampaignDialogViewModel @Inject constructor(
   sharedPref: SharedPref
    ,campaignRepository: CampaignRepository
) : ViewModel() {

    private val repository = campaignRepository
    private val className = CampaignDialogViewModel::class.java.name
    /**
     * Starts with no value, so observers receive nothing until a state is set here.
     */
    private val mutableResult = MutableLiveData<ResponseState<CampaignActivatedResult>>()
    val result: LiveData<ResponseState<CampaignActivatedResult>> = mutableResult

}
