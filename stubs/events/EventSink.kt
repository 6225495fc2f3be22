// Stand-in for the MQTT messaging client library's stream adapter (not served here): turns a
// service method's message stream into the type the method returns (EmptyAction an Observable,
// CodecUtils a Flowable).
package events

import stream.MessageStream

interface EventSink {
    fun adapt(creator: MessageStream): Any
}
