/*
 * Retrofit contract with one call that posts a CommentRequest to survey/v1.0/poll, the same path
 * ClubWebService uses for comments and ratings, and returns a raw Response.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.POST

import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.comment.CommentRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.comment.CommentResponse

interface CommentWebService {

    @POST("survey/v1.0/poll")
    suspend fun submitComment(
        @Body commentRequest: CommentRequest
    ): Response<BaseResponse<CommentResponse>>

}
