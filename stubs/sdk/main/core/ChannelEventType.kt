// Stand-in for the InTrack SDK core (push and in-app messaging, not rebuilt): kinds of channel event,
// each with the event name it is sent under and the key it is cached under until the core is ready.
package sdk.main.core

enum class ChannelEventType(val eventName: String, val cacheKey: String) {
    DELIVERY("custom_delivered", "CACHED_DELIVERY_CUSTOM_CHANNEL"),
    CLICK("custom_click", "CACHED_CLICKED_CUSTOM_CHANNEL")
}

/** The channel event recorder under its shrunk name: i records an event for an id. */
object M_2 {
    @JvmStatic
    fun i(context: android.content.Context?, id: String, type: ChannelEventType) =
        SdkUtils.recordCustomChannelEvent(requireNotNull(context), id, type)
}
