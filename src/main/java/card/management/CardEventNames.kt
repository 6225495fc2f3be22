package card.management

import com.telnorio.ewano.core.data.ResponseState
import kotlinx.coroutines.flow.MutableSharedFlow

/** A request state on the view model's signal flows (card actions, block, unblock): a success is the signal. */
@JvmName("emitSignal")
suspend fun MutableSharedFlow<Unit>.emit(state: ResponseState<*>) {
    if (state is ResponseState.Success<*>) emit(Unit)
}

/** A request state on the view model's error messages: a failure passes its message on. */
@JvmName("emitMessage")
suspend fun MutableSharedFlow<String>.emit(state: ResponseState<*>) {
    if (state is ResponseState.Error<*>) emit(state.localException?.errorMessage.orEmpty())
}
