/*
 * Declares the comment contract: one suspending call that turns a comment request into a flow of
 * response states carrying the server's comment entity.
 */
package com.telnorio.ewano.core.data.repository.comment

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.comment.CommentResponseEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.comment.CommentRequest
import kotlinx.coroutines.flow.Flow

interface CommentRepository {
    suspend fun submitComment(commentRequest: CommentRequest) : Flow<ResponseState<CommentResponseEntity>>
}
