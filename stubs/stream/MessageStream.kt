// Stand-in for the MQTT messaging client library's message stream (not served here): a publisher of
// the messages or events a service method streams, which the stream adapters wrap as an Rx type.
package stream

interface MessageStream : org.reactivestreams.Publisher<Any?>
