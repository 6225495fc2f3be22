package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response

import retrofit2.http.GET as f_2
import retrofit2.http.Path as s_2

import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.mciSimCard.MciSimCardCreditRemoteResponse

/**
 * Balance inquiry for a SIM card.
 */
interface MciSimCardWebService {
    /**
     * The mobile number is placed directly in the path, so its format must match what the server
     * expects.
     */
    @f_2("mci/account/v1.0/balance/{mobileNumber}")
    suspend fun getMciSimCardCredit(@s_2("mobileNumber") mobileNumber: String): Response<BaseResponse<MciSimCardCreditRemoteResponse>>

}
