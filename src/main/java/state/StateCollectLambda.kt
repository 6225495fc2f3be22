/*
 * Copies each Boolean the flow emits into the wrapper's value; invoke suspends until the flow
 * ends.
 */
package state

import kotlinx.coroutines.flow.Flow
class StateCollectLambda(
    flow: Flow<Boolean>,
    state: StateFlowWrapper<Boolean>
) {
    private val flow = flow
    private val state = state

    suspend operator fun invoke() {
        flow.collect { active ->
            state.value = active
        }
    }
}
