/*
 * Reads the top-up transactions that match one id, returned as a list.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.topUp.TopUpInquiryRemoteResponse
import java.util.ArrayList

interface TopUpInquiryWebService {

    /**
     * The id is a query parameter, not a path segment. The data is an ArrayList, so callers must
     * handle both an empty list and a null body.
     */
    @GET("topup/transaction/v1.0")
    suspend fun inquiryTopUp(
        @Query("id") id: String
    ): Response<BaseResponse<ArrayList<TopUpInquiryRemoteResponse>>>

}
