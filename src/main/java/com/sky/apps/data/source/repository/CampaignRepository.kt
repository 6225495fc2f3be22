/*
 * Wraps three campaign web service calls as cold flows, each emitting Loading and then exactly one
 * mapped result or Error. The request runs only when a flow is collected, and again on every new
 * collection. A returned response goes through the repository's responseMapper, while any thrown
 * Exception becomes ResponseState.Error via errorMapper.
 */
package com.sky.apps.data.source.repository

import android.util.Log
import com.sky.apps.data.apiDataModel.campaign.CampaignActivatedResult
import com.sky.apps.data.apiDataModel.campaign.CampaignResponse
import com.sky.apps.data.apiDataModel.campaign.CampaignResult
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.remote.webservice.CampaignWebService
import kotlinx.coroutines.flow.flow

class CampaignRepository(private val campaignWebService: CampaignWebService) : BaseRepository() {

    private val TAG = CampaignRepository::class.java.simpleName
    fun getCampaigns() = flow<ResponseState<CampaignResponse>> {
        emit(ResponseState.Loading)
        // The try is an expression, so whichever branch finishes becomes result. Emitting after
        // the try keeps exceptions thrown by the collector from being caught and reported as
        // request errors.
        val result: ResponseState<CampaignResponse> = try {
            val response = campaignWebService.getCampaigns()
            this@CampaignRepository.responseMapper(response).also { Log.d(TAG, "getCampaigns: ") }
        } catch (e: Exception) {
            Log.e(TAG, "getCampaigns: error happened: $e")
            e.printStackTrace()
            ResponseState.Error(this@CampaignRepository.errorMapper(e))
        }
        emit(result)
    }

    fun getCampaign() = flow<ResponseState<CampaignResult>> {
        emit(ResponseState.Loading)
        val result: ResponseState<CampaignResult> = try {
            val response = campaignWebService.getCampaignInHome()
            this@CampaignRepository.responseMapper(response).also { Log.d(TAG, "getCampaign: ") }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "getCampaign: ", e)
            ResponseState.Error(this@CampaignRepository.errorMapper(e))
        }
        emit(result)
    }


    /**
     * campaignId is passed unchanged to the web service, so collecting this flow twice sends two
     * activation requests.
     */
    fun activeCampaign(campaignId: String) = flow<ResponseState<CampaignActivatedResult>> {
        emit(ResponseState.Loading)
        val result: ResponseState<CampaignActivatedResult> = try {
            val response = campaignWebService.activeCampaign(campaignId)
            this@CampaignRepository.responseMapper(response).also { Log.d(TAG, "activeCampaign: ") }
        } catch (e: Exception) {
            Log.e(TAG, "activeCampaign: error happened: $e")
            e.printStackTrace()
            ResponseState.Error(this@CampaignRepository.errorMapper(e))
        }
        emit(result)
    }

}
