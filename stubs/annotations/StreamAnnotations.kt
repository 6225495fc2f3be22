// Stand-in for the MQTT service-method annotations of the messaging client library (not served
// here) that app.ui.binding.CodecUtils.isKnownAnnotation recognises: a method that sends, one that
// receives, and one that streams the connection's events.
package annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class OutgoingMessage

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class IncomingMessage

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class StreamEvents
