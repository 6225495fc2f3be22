package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response
import retrofit2.Call

import retrofit2.http.Body as a_2
import retrofit2.http.Header as i
import retrofit2.http.POST as o_2

import com.telnorio.ewano.core.data.source.remote.apiModel.log.LogRequestModel

/**
 * Two variants post to the same log endpoint with the same body and uid header.
 */
interface LogWebService {


    /**
     * Not suspending: it returns a call object the caller must execute or enqueue itself.
     */
    @o_2("api/v1/log")
    fun sendLogs(
        @a_2 logRequestModel: LogRequestModel,
        @i("uid") uid: String
    ): Call<Any>

    /**
     * Suspending variant. The Any body means the response content is not parsed into a model.
     */
    @o_2("api/v1/log")
    suspend fun sendLogAsync(
        @a_2 logRequestModel: LogRequestModel,
        @i("uid") uid: String
    ): Response<Any>

}
