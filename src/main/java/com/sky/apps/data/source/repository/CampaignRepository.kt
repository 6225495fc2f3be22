package com.sky.apps.data.source.repository

import android.util.Log
import com.sky.apps.data.apiDataModel.campaign.CampaignActivatedResult
import com.sky.apps.data.apiDataModel.campaign.CampaignResponse
import com.sky.apps.data.apiDataModel.campaign.CampaignResult
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.remote.webservice.CampaignWebService
import kotlinx.coroutines.flow.flow

/**
 * Each call returns a cold flow, so the web request runs again for every collector, and never
 * before collection starts.
 */
class CampaignRepository(private val campaignWebService: CampaignWebService) : BaseRepository() {

    private val TAG = CampaignRepository::class.java.simpleName
    fun getCampaigns() = flow<ResponseState<CampaignResponse>> {
        try {
            // Loading is emitted first so collectors can show progress before the suspended
            // request returns.
            emit(ResponseState.Loading)
            val response = campaignWebService.getCampaigns()
            // The result goes through responseMapper, and errors from the request or the mapping
            // reach the catch, so collectors get Loading followed by exactly one result or Error.
            emit(this@CampaignRepository.responseMapper(response))
            Log.d(TAG, "getCampaigns: ")
        } catch (e: Exception) {
            Log.e(TAG, "getCampaigns: error happened: $e")
            e.printStackTrace()
            emit(ResponseState.Error(this@CampaignRepository.errorMapper(e)))
        }
    }

    fun getCampaign() = flow<ResponseState<CampaignResult>> {
        try {
            emit(ResponseState.Loading)
            val response = campaignWebService.getCampaignInHome()
            emit(this@CampaignRepository.responseMapper(response))
            Log.d(TAG, "getCampaign: ")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "getCampaign: ", e)
            emit(ResponseState.Error(this@CampaignRepository.errorMapper(e)))
        }
    }


    fun activeCampaign(campaignId: String) = flow<ResponseState<CampaignActivatedResult>> {
        try {
            emit(ResponseState.Loading)
            val response = campaignWebService.activeCampaign(campaignId)
            emit(this@CampaignRepository.responseMapper(response))
            Log.d(TAG, "activeCampaign: ")
        } catch (e: Exception) {
            Log.e(TAG, "activeCampaign: error happened: $e")
            e.printStackTrace()
            emit(ResponseState.Error(this@CampaignRepository.errorMapper(e)))
        }
    }

}
