/*
 * Declares the Retrofit calls that fetch the app's remote JSON files: a hash file, configuration,
 * content text and error messages, plus one generic GET. The paths have no leading slash, so each
 * one resolves against the base URL of the Retrofit instance that creates this interface.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.config.ConfigContentRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.config.ConfigErrorsRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.config.HashedDataRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.config.NewConfigRemoteResponse
import retrofit2.Response
import retrofit2.http.GET

interface ConfigWebService {

    /**
     * Unlike the other calls here, this body is not wrapped in BaseResponse.
     */
    @GET("ewano-sha.json")
    suspend fun getHashedData()
            : Response<HashedDataRemoteResponse>

    @GET("ewano-config.json")
    suspend fun getNewConfig()
            : Response<BaseResponse<NewConfigRemoteResponse>>

    @GET("ewano-content.json")
    suspend fun getNewContent()
            : Response<BaseResponse<ConfigContentRemoteResponse>>

    @GET("ewano-error-messages.json")
    suspend fun getErrorMessages()
            : Response<BaseResponse<ConfigErrorsRemoteResponse>>

    @GET("ecm/mci/pwa")
    suspend fun test()
            : Response<Any>


}
