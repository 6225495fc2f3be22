package com.telnorio.ewano.core.domain.comment

import com.telnorio.ewano.core.data.source.remote.apiModel.comment.CommentRequest
import kotlinx.coroutines.flow.Flow

/**
 * Suspending, so callers must run it from a coroutine; the result type is Flow, returned as is.
 */
interface CommentUseCase {
    suspend fun comment(commentRequest: CommentRequest): Flow<*>
}
