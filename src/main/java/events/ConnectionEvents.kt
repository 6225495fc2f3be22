package events

// The MQTT connection's events, one class per kind, with the values app.wrapper.TaggedDispatcher
// (kind 10) hands them in the order it passes them.

class StartEvent {
    @JvmField
    var rootCause: Throwable? = null
}

data class ConnectionEvent(val maxMessageHops: Int, val sentTimestamp: Long, val receivedTimestamp: Long, val messageText: String?)

data class MessageEvent(val maxMessageHops: Int, val sentTimestamp: Long, val receivedTimestamp: Long, val messageText: String?)

data class DataEvent(val maxMessageHops: Int, val receivedTimestamp: Long, val sentTimestamp: Long, val rootCause: String?)

data class StateEvent(val maxMessageHops: Int, val messageText: String?, val sentTimestamp: Long)

data class SubscriptionEvent(val topicId: Int, val topic: String?, val timestamp: Long)

/** [reason] is the connection's failure built from the IO error. */
data class ErrorEvent(val maxMessageHops: Int, val timestamp: Long, val topicId: Long, val reason: Any?, val messageTypeName: String?)

/** [reason] is the connection's failure built from the thrown error. */
data class FailureEvent(val messageSize: Int, val topicId: Long, val maxMessageHops: Long, val reason: Any?, val rootCause: String?)
