/*
 * Submits comments by handing this repository and the request to SubmitCommentAction and returning
 * the flow that invoking the action produces; the class holds no state beyond the web service it
 * was built with.
 */
package com.telnorio.ewano.core.data.repository.comment

import app.comment.submit.SubmitCommentAction
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.entity.comment.CommentResponseEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.comment.CommentRequest
import com.telnorio.ewano.core.data.source.remote.webService.CommentWebService
import kotlinx.coroutines.flow.Flow

class CommentRepositoryImpl(val comment: CommentWebService) : CommentRepository, BaseRepository() {
    private val TAG = CommentRepositoryImpl::class.java.name

    override suspend fun submitComment(commentRequest: CommentRequest): Flow<ResponseState<CommentResponseEntity>> =
        SubmitCommentAction(this, commentRequest)()
}
