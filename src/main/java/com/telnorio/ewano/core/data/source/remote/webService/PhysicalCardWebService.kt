/*
 * Issues a physical wallet card and lists issuance records. Both calls use the same
 * account/v1.0/walletcard path, so the HTTP method alone selects the action: POST with a body
 * issues, and GET reads.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.physicalCard.InquiryIssuancePhysicalCardRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.physicalCard.IssuancePhysicalCardRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.physicalCard.IssuancePhysicalCardRequest

interface PhysicalCardWebService {

    @POST("account/v1.0/walletcard")
    suspend fun issuancePhysicalCard(
        @Body issuancePhysicalCardRequest: IssuancePhysicalCardRequest,
    ): Response<BaseResponse<IssuancePhysicalCardRemoteResponse>>

    /**
     * The data is a List inside BaseResponse, so callers must handle both a null body and an empty
     * list.
     */
    @GET("account/v1.0/walletcard")
    suspend fun inquiryIssuance(): Response<BaseResponse<List<InquiryIssuancePhysicalCardRemoteResponse>>>
}
