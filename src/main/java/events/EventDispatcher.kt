package events

import java.util.concurrent.CopyOnWriteArrayList

/** Hands each connection event to every registered listener, in the order they were added. */
class EventDispatcher {
    @JvmField
    val listeners = CopyOnWriteArrayList<(Any) -> Unit>()

    fun dispatch(event: Any) {
        for (listener in listeners) {
            listener(event)
        }
    }
}
