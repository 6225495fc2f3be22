/*
 * Holds the comment screen's state and turns a submitted text into a one-shot event:
 * eventManageNotification emits FinishFragment for non-blank text and Error with an empty message
 * otherwise, and CommentFragment collects these events. The injected dispatchers are exposed again
 * under the name dispatchers.
 */
package com.telnorio.ewano.ui.fragments.comment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.comment.CommentResponseEntity
import com.telnorio.ewano.core.domain.comment.CommentUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CommentFragmentViewModel @Inject constructor(
    val commentUseCase: CommentUseCase,
    val coroutineDispatchers: CoroutineDispatchers,
) : ViewModel() {

    /**
     * No replay or buffer, so an event emitted while no fragment view is collecting is dropped;
     * with a collector present, emit suspends until the event is delivered.
     */
    private val _events: MutableSharedFlow<CommentFragmentEvents> = MutableSharedFlow()
    val events: SharedFlow<CommentFragmentEvents> = _events.asSharedFlow()
    val isEnabled = MutableStateFlow(true)

    // States of the comment submission (CommentActionLambda), collected by collectResponseState.
    val mutableEvents = MutableSharedFlow<ResponseState<CommentResponseEntity>>()
    val dispatchers: CoroutineDispatchers get() = coroutineDispatchers

    fun eventManageNotification(send_text:String) {
        viewModelScope.launch {
            _events.emit(
                when(send_text.isNotBlank()){
                    true -> CommentFragmentEvents.FinishFragment
                    false -> CommentFragmentEvents.Error(message = "")
                }
            )
        }
    }
}
