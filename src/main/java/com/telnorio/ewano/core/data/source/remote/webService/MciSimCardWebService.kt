/*
 * Declares one Retrofit call that reads a SIM card balance. The mobile number is URL-encoded into
 * the path, and the result comes wrapped in BaseResponse.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Path

import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.mciSimCard.MciSimCardCreditRemoteResponse

interface MciSimCardWebService {
    @GET("mci/account/v1.0/balance/{mobileNumber}")
    suspend fun getMciSimCardCredit(@Path("mobileNumber") mobileNumber: String): Response<BaseResponse<MciSimCardCreditRemoteResponse>>

}
