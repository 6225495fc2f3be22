package app.callbacks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.withIndex

/**
 * Parts of the cached event flow (ViewModelLazy's flow constructor): context records the indexed
 * events, builder is the shared flow they go through, source its view that replays the record to a
 * new subscriber.
 */
class SuspendingProcessor(val kind: Int) {
    private val events = ArrayList<IndexedValue<*>>()

    fun record(event: IndexedValue<*>) = synchronized(events) { events.add(event) }

    fun history(): List<IndexedValue<*>> = synchronized(events) { ArrayList(events) }
}

fun SubscriptionHandler(owner: ViewModelLazy, continuation: Any?): suspend FlowCollector<Any?>.() -> Unit = {
    (owner.context as SuspendingProcessor).history().forEach { emit(it) }
}

fun SourceCollector(src: Flow<*>, owner: ViewModelLazy, continuation: Any?): suspend CoroutineScope.() -> Unit = {
    src.withIndex().collect {
        (owner.builder as MutableSharedFlow<Any?>).emit(it)
        (owner.context as SuspendingProcessor).record(it)
    }
}

/** Passes each event on once, in index order, until the final null. */
fun DownstreamProducer(owner: ViewModelLazy, continuation: Any?): suspend ProducerScope<Any?>.() -> Unit = {
    var lastIndex = Int.MIN_VALUE
    (owner.source as Flow<Any?>).takeWhile { it != null }.collect {
        val event = it as IndexedValue<*>
        if (event.index > lastIndex) {
            send(event.value)
            lastIndex = event.index
        }
    }
}

fun ChannelBackedFlow(block: suspend ProducerScope<Any?>.() -> Unit): Flow<Any?> = channelFlow(block)
