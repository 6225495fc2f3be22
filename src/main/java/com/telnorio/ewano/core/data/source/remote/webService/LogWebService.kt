/*
 * Posts log records to a single endpoint in two ways, blocking-style or suspending. The uid header
 * is required in both.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response
import retrofit2.Call

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import com.telnorio.ewano.core.data.source.remote.apiModel.log.LogRequestModel

interface LogWebService {


    /**
     * Returns an unexecuted Call; nothing is sent until the caller runs execute or enqueue on it.
     */
    @POST("api/v1/log")
    fun sendLogs(
        @Body logRequestModel: LogRequestModel,
        @Header("uid") uid: String
    ): Call<Any>

    /**
     * Suspends until the server answers and yields the raw Response.
     */
    @POST("api/v1/log")
    suspend fun sendLogAsync(
        @Body logRequestModel: LogRequestModel,
        @Header("uid") uid: String
    ): Response<Any>

}
