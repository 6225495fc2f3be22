/*
 * Lists the user's sessions and acts on one session by id: extend, delete, delete with the /except
 * suffix, or activate with a body. Apart from the list, each call leaves the data unmapped as Any,
 * so callers can rely only on the HTTP status and the BaseResponse wrapper.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.auth.ActiveSessionReq
import com.telnorio.ewano.core.data.source.remote.apiModel.auth.SessionItemResp
import java.util.ArrayList

interface SessionWebService {
    @GET("session/v1.0")
    suspend fun getUserSessions(): Response<BaseResponse<ArrayList<SessionItemResp>>>

    @PUT("session/v1.0/extend/{sessionId}")
    suspend fun extendsSession(
        @Path("sessionId") sessionId: String
    ): Response<BaseResponse<Any>>


    /**
     * Differs from endSession below only by the /except suffix. Both are DELETE requests on the
     * same sessionId segment, so a path slip silently sends the other call.
     */
    @DELETE("session/v1.0/{sessionId}/except")
    suspend fun endOtherSessions(
        @Path("sessionId") sessionId: String
    ): Response<BaseResponse<Any>>

    @DELETE("session/v1.0/{sessionId}")
    suspend fun endSession(
        @Path("sessionId") sessionId: String
    ): Response<BaseResponse<Any>>

    /**
     * Uses the same path as endSession, but as a PUT with an ActiveSessionReq body. The extend
     * call sends no body and uses the extend/ prefix.
     */
    @PUT("session/v1.0/{sessionId}")
    suspend fun activeSession(
        @Path("sessionId") sessionId: String,
        @Body activeSessionReq: ActiveSessionReq
    ): Response<BaseResponse<Any>>
}
