// Stand-in for the InTrack SDK core (push and in-app messaging, not rebuilt): kinds of channel event,
// each with the event name it is sent under and the key it is cached under until the core is ready.
package sdk.main.core

enum class ChannelEventType(val eventName: String, val cacheKey: String) {
    DELIVERY("custom_delivered", "CACHED_DELIVERY_CUSTOM_CHANNEL")
}
