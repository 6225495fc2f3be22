/*
 * Declares two general calls: one for a banner list and one for the server time.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.device.TimeResp
import com.telnorio.ewano.core.data.source.remote.apiModel.general.SpecialBannerRemoteResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers

interface GeneralWebService {

    @GET("ecommerce/v1.0/reserve/store7/qcom")
    suspend fun getSpecialBannerList()
            :  Response<BaseResponse<List<SpecialBannerRemoteResponse>>>

    /**
     * Every server-time request carries these three headers, each with the value 3000. Retrofit
     * itself treats them as ordinary request headers and does not change its own timeouts because
     * of them.
     */
    @GET("global/v1.0/time")
    @Headers("CONNECT_TIMEOUT:3000","READ_TIMEOUT:3000","WRITE_TIMEOUT:3000")
    suspend fun getServerTime()
            : Response<BaseResponse<TimeResp>>

}
