package listeners

import java.io.IOException

/**
 * Receives the MQTT connection's events, one method per event kind (app.wrapper.TaggedDispatcher kind 10
 * turns each call into an event object and hands it to the relay's dispatcher).
 */
interface ConnectionEventListener {
    fun logStartEvent()
    fun logConnectionEvent(maxMessageHops: Int, sentTimestamp: Long, receivedTimestamp: Long, messageText: String?)
    fun logMessageEvent(maxMessageHops: Int, sentTimestamp: Long, receivedTimestamp: Long, messageText: String?)
    fun logDataEvent(maxMessageHops: Int, sentTimestamp: Long, receivedTimestamp: Long, rootCause: String?)
    fun logStateEvent(maxMessageHops: Int, messageText: String?, sentTimestamp: Long)
    fun logSubscriptionEvent(topicId: Int, sentTimestamp: String?, receivedTimestamp: Long)
    fun logErrorEvent(maxMessageHops: Int, messageTypeName: String?, timestamp: Long, rootCause: IOException?, topicId: Long)
    fun logFailureEvent(maxMessageHops: Long, messageSize: Int, rootCause: String?, topicId: Long, sentTimestamp: Throwable?)
}
