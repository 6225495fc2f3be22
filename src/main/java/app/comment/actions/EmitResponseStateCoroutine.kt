/*
 * Publishes each submission state to the view model's mutableEvents, the flow collectResponseState
 * reads to drive the confirm button and navigation.
 */
package app.comment.actions

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.comment.CommentResponseEntity
import com.telnorio.ewano.ui.fragments.comment.CommentFragmentViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope._emitResponseState(
    viewModel: CommentFragmentViewModel,
    state: ResponseState<CommentResponseEntity>,
) {
    val events = viewModel.mutableEvents
    events.emit(value = state)
    state.data?.id
}
