/*
 * Fetches the server time through a single GET.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.device.TimeResp

interface TimeWebService {

    /**
     * Sets the timeout headers to 3000, one twentieth of the 60000 used on the payment submit and
     * confirm calls. These are plain headers that OkHttp does not act on by itself.
     */
    @Headers(
        "CONNECT_TIMEOUT:3000",
        "READ_TIMEOUT:3000",
        "WRITE_TIMEOUT:3000"
    )
    @GET("global/v1.0/time")
    suspend fun getServerTime(
    ): Response<BaseResponse<TimeResp>>

}
