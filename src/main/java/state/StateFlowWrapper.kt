/*
 * MutableStateFlow that forwards everything to an inner state flow and, through its value setter
 * only, remembers the value it replaced.
 */
package state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.FlowCollector
class StateFlowWrapper<T>(value: T) : MutableStateFlow<T> {

    private val stateFlow = MutableStateFlow(value)

    /**
     * Null until the first assignment that changes the value.
     */
    var previousValue: T? = null

    /**
     * emit and tryEmit write straight through and never update previousValue.
     */
    override suspend fun emit(value: T) {
        stateFlow.value = value
    }

    override suspend fun collect(collector: FlowCollector<T>): Nothing = stateFlow.collect(collector)

    override val subscriptionCount: StateFlow<Int> get() = stateFlow.subscriptionCount

    override val replayCache: List<T> get() = stateFlow.replayCache

    /**
     * Like emit, a successful compare-and-set leaves previousValue untouched.
     */
    override fun compareAndSet(expect: T, update: T) = stateFlow.compareAndSet(expect, update)

    override var value: T
        get() = stateFlow.value
        set(newValue) {
            // Equal assignments are skipped: starting from 1, setting 2 makes previousValue 1, and
            // setting 2 again leaves it at 1.
            if (stateFlow.value != newValue) {
                previousValue = stateFlow.value // Save current value before updating
                stateFlow.value = newValue // Update the new value
            }
        }

    override fun tryEmit(value: T): Boolean {
        stateFlow.value = value
        // A state flow never suspends writers, so this always reports success.
        return true
    }

    override fun resetReplayCache() = stateFlow.resetReplayCache()

}
