/*
 * Submits a comment by handing the CommentRequest straight to CommentRepository.submitComment and
 * returning that call's result unchanged; the class keeps no state of its own.
 */
package com.telnorio.ewano.data.usecase.comment

import com.telnorio.ewano.core.data.repository.comment.CommentRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.comment.CommentRequest
import com.telnorio.ewano.core.domain.comment.CommentUseCase

class CommentUseCaseImpl(private val commentRepository: CommentRepository) : CommentUseCase {
    private val TAG = CommentUseCaseImpl::class.java.name
    override suspend fun comment(commentRequest: CommentRequest) = commentRepository.submitComment(commentRequest)
}
