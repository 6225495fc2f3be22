/*
 * Carries the suspended state of StateCollector.result: the Result last delivered, an integer
 * state, and fields for a cached owner and an item list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.cardselection

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CollectListContinuation(
    private val owner: StateCollector,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var state: Int = 0
    var cachedOwner: StateCollector? = null

    var items: List<*>? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit while keeping the other bits, flagging the re-entry below as a
        // resumption.
        this.state = state or Integer.MIN_VALUE
        // Re-enters the suspend function with this continuation so it resumes its state machine
        return (StateCollector::result as (StateCollector, Any?, Continuation<Any?>) -> Any?)
            .invoke(owner, null, this)
    }
}
