/*
 * Declares the Retrofit endpoints for top-up packages. Two GET calls read one operator's package
 * list and a POST submits a chosen package to the wallet. Every call is a suspend function
 * returning the raw Response around BaseResponse, so callers check HTTP status and body.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.topUp.AllPackagesRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.topUp.PackageSubmitRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.topUp.TopUpSubmitRemoteResponse

import java.util.ArrayList

interface TopUpPackagesWebService {
    /**
     * Sends clientId and channel headers, which take their defaults unless the caller passes other
     * values.
     */
    @GET("topup/package/v1.0/operator/{operatorId}")
    suspend fun getPackages(
        @Header("clientId") clientId: String = "YOUR_CLIENT_ID",
        @Header("channel") channel: String = "EWANO",
        @Path("operatorId") operatorId: String,
        @Query("type") packageType: String,
        @Query("version") version: String,
    ): Response<BaseResponse<ArrayList<AllPackagesRemoteResponse>>>

    /**
     * Hits the same path as getPackages but sends no headers or version query.
     */
    @GET("topup/package/v1.0/operator/{operatorId}")
    suspend fun packages(
        @Path("operatorId") operatorId: String,
        @Query("type") packageType: String,
    ): Response<BaseResponse<ArrayList<AllPackagesRemoteResponse>>>

    /**
     * The request body is serialized by whichever converter the Retrofit instance carries.
     */
    @POST("topup/package/v1.0/wallet")
    suspend fun submitPackage(
        @Body submitPackageReq: PackageSubmitRequest
    ): Response<BaseResponse<TopUpSubmitRemoteResponse>>
}
