/*
 * Declares one Retrofit endpoint that fetches an organization management URL wrapped in
 * BaseResponse. The clientId header has a default, so callers may invoke it with no arguments.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Header

import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.organization_credit.OrgVeeUrlRemoteResponse

interface BriviVelWebService {
    @GET("account/v1.0/walletcard/pwa")
    suspend fun getOrgManagementUrl(
        @Header("clientId") clientId: String = "YOUR_CLIENT_ID"
    ): Response<BaseResponse<OrgVeeUrlRemoteResponse>>
}
