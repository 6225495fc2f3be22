/*
 * Resolves a short-url code to a page name. The code is URL-encoded into the path, and the answer
 * comes back wrapped in BaseResponse.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Path

import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.pagename.PageNameRemoteResponse

interface PageNameWebService {
    @GET("short-url/v1.0/{code}/page")
    suspend fun getPageName(
        @Path("code") code:String
    ): Response<BaseResponse<PageNameRemoteResponse>>
}
