package app.garlenex

import app.callbacks.MappingCollector
import kotlin.coroutines.Continuation

internal class EmitContinuationAlt(
    val collector: MappingCollector,
    continuation: Continuation<Any?>?
) {
    /**
     * Holds the resume value so the collector's state machine can read it once emit is re-entered
     * with this continuation.
     */
    var result: Any? = null
    var resumeState: Int = 0

    suspend fun invokeSuspend(result: Result<Any?>): Any? {
        // The cast never fails for a non-null Result, so the raw Result object is stored, not its
        // unwrapped value.
        this.result = result as Any
        // Marks the continuation as resumed for the collector's state machine
        resumeState = resumeState or Int.MIN_VALUE
        return collector.emit(null)
    }
}
