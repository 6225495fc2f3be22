// Stand-in for the MQTT client library's event bus (not served here): hands each posted client
// event to the listeners added to it, in the order they were added.
package events

import java.util.concurrent.CopyOnWriteArrayList

class EventBus {
    private val listeners = CopyOnWriteArrayList<(Any) -> Unit>()

    fun addListener(listener: (Any) -> Unit) {
        listeners.add(listener)
    }

    fun post(event: Any) {
        for (listener in listeners) listener(event)
    }
}
