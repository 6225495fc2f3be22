/*
 * Declares the Retrofit endpoint for home-screen banners. The suspend call returns the raw
 * Response, so callers check the HTTP status before unwrapping BaseResponse.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Query

import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.banner.HomeBannerRemoteResponse

interface BannerWebService {

    @GET("banner/v1.0")
    suspend fun getHomeBanner(
        @Query("page") page: String = "HOME",
    ): Response<BaseResponse<HomeBannerRemoteResponse>>


}
