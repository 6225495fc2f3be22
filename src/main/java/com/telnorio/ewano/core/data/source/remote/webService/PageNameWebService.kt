package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response

import retrofit2.http.GET as f_2
import retrofit2.http.Path as s_2

import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.pagename.PageNameRemoteResponse

/**
 * Resolves a short-url code to the page it maps to.
 */
interface PageNameWebService {
    @f_2("short-url/v1.0/{code}/page")
    suspend fun getPageName(
        @s_2("code") code:String
    ): Response<BaseResponse<PageNameRemoteResponse>>
}
