package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import com.telnorio.ewano.ui.fragments.ibn.GetIbnViewModel

/** Shared-flow maker in its static form (last Int = the defaults mask of the Kotlin call). */
object FlowUtils {
    fun createEventFlow(replay: Int, onBufferOverflow: BufferOverflow?, defaults: Int) =
        MutableSharedFlow<Any?>(replay, 0, onBufferOverflow ?: BufferOverflow.SUSPEND)
}

/** Read-only views of a state/shared flow (asStateFlow / asSharedFlow). */
class StateFlowView<T>(flow: StateFlow<T>) : StateFlow<T> by flow
class SharedFlowView<T>(flow: SharedFlow<T>) : SharedFlow<T> by flow

/** A flow over the source's values, each value once while it stays the same (defaults mask as above). */
class FlowOperator<T>(source: Flow<T>, defaults: Int) : Flow<T> by source.distinctUntilChanged()

/** GetIbnViewModel's launched steps: first card load, IBN request, loading flag. */
class StartInitialLoad(private val viewModel: GetIbnViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchCards(false)
}

class SubmitCardRequest(
    private val viewModel: GetIbnViewModel, private val pan: String, private val id: String,
    private val usedBalances: String, completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.requestIbn(pan, id)
}

class UpdateLoadingState(private val value: Boolean, private val viewModel: GetIbnViewModel, completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { viewModel.isFetching = value }
}
