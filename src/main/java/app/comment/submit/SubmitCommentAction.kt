/*
 * Runs a comment submission as a cold flow: nothing happens until it is collected, then it emits
 * Loading, followed by the repository's mapped response or an Error built from any exception the
 * call throws.
 */
package app.comment.submit

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.comment.toCommentResponseEntity
import com.telnorio.ewano.core.data.repository.comment.CommentRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.comment.CommentResponseEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.comment.CommentRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SubmitCommentAction(
    private val repository: CommentRepositoryImpl,
    private val request: CommentRequest,
) {
    operator fun invoke(): Flow<ResponseState<CommentResponseEntity>> = flow {
        emit(ResponseState.Loading)
        try {
            val response = repository.comment.submitComment(request)
            // A null at body, result or data leaves entity null, but responseMapper still receives
            // the raw response to build the state.
            val entity = response.body()?.result?.data?.toCommentResponseEntity()
            emit(repository.responseMapper(response, entity))
        } catch (e: Exception) {
            emit(ResponseState.Error(repository.errorMapper(e)))
        }
    }
}
