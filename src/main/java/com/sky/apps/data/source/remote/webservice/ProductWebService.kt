/*
 * Declares two auth calls, each wrapped in Response. generateToken posts a
 * ProductGenerationTokenReq, and getGeneratedToken fetches by id with clientId and clientSecret
 * sent as request headers.
 */
package com.sky.apps.data.source.remote.webservice

import com.sky.apps.data.apiDataModel.base.BaseResponse
import com.sky.apps.data.apiDataModel.product.ProductGeneratedTokenResp
import com.sky.apps.data.apiDataModel.product.ProductGenerationTokenReq
import com.sky.apps.data.apiDataModel.product.ProductGenerationTokenResp
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface ProductWebService {

    @POST("auth/v1.0/user/token/generate")
    suspend fun generateToken(@Body request: ProductGenerationTokenReq): Response<BaseResponse<ProductGenerationTokenResp>>

    /**
     * Neither header has a default, so every caller must supply both. The id fills the last path
     * segment.
     */
    @GET("auth/v1.0/user/login/token/{id}")
    suspend fun getGeneratedToken(@Header("clientId") header: String,
                                  @Header("clientSecret") secret: String,
                                  @Path("id") id: String): Response<BaseResponse<ProductGeneratedTokenResp>>
}
