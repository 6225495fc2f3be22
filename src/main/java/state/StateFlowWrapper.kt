package state

import f9.A0_2
import f9.c
import f9.j0_2
import f9.j_2

/**
 * Setting value records the prior value in previousValue only when the new value differs.
 */
class StateFlowWrapper<T>(value: T) : j0_2<T> {

    private val stateFlow = c(value)

    var previousValue: T? = null

    /**
     * emit and b write straight through and never update previousValue.
     */
    override suspend fun emit(value: T) {
        stateFlow.value = value
    }

    override suspend fun collect(collector: j_2<T>) = stateFlow.collect(collector)

    override fun d(): A0_2<Int> = stateFlow.d()

    override var value: T
        get() = stateFlow.value
        set(newValue) {
            // Equal assignments are ignored, so previousValue keeps the last real change.
            if (stateFlow.value != newValue) {
                previousValue = stateFlow.value // Save current value before updating
                stateFlow.value = newValue // Update the new value
            }
        }

    override fun b(value: T): Boolean {
        stateFlow.value = value
        return true
    }

    override fun a() = stateFlow.a()

}
