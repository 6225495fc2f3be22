package app.callbacks

import kotlinx.coroutines.flow.FlowCollector
import paging.InitializeAction

/**
 * Flow body that emits exactly one Boolean to its collector.
 */
class InitialRefreshCollector {
    suspend fun invoke(emitter: FlowCollector<Boolean>) {
        // no initialize action is resolved before emitting, so this always emits false
        val action: InitializeAction? = null
        emitter.emit(action == InitializeAction.LAUNCH_INITIAL_REFRESH)
    }
}
