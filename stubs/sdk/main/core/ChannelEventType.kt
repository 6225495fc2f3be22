// Stand-in for the InTrack SDK core (push and in-app messaging, not rebuilt): kinds of channel event.
package sdk.main.core

enum class ChannelEventType {
    DELIVERY
}
