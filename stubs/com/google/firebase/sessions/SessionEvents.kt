// Stand-in for firebase-sessions' event classes (Firebase sessions is not served): a session event,
// its JSON encoder, and the logger that hands encoded events to the transport.
package com.google.firebase.sessions

import com.google.android.datatransport.Transformer
import com.google.gson.Gson

data class SessionEvent(val eventType: String, val sessionId: String, val eventTimestampUs: Long)

object SessionEvents {
    /** Encodes a session event as JSON. */
    object SESSION_EVENT_ENCODER {
        fun encode(value: Any): String = Gson().toJson(value)
    }
}

/** Logs session events: each is turned into its payload by [transformer] and handed to [send]. */
class EventGDTLogger(private val transformer: Transformer<Any, Any>, private val send: (Any) -> Unit) {
    fun log(sessionEvent: SessionEvent) = send(transformer.apply(sessionEvent))
}
