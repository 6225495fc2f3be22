// Stand-in for androidx.paging's viewport hints (not served here) that app.callbacks.ResultListenerLambda
// kind 0 hands on: the reader's position, the per-direction hint holders it replaces, and the rule
// that decides which hint wins. Called members only.
package paging

/** The direction a hint asks pages for. */
typealias LoadDirection = PageLoadType

/** Where the reader is: how many loaded items lie before and after the item last read. */
class PagingEvent(
    @JvmField val presentedItemsBefore: Int,
    @JvmField val presentedItemsAfter: Int,
) {
    /**
     * Whether this hint replaces [previous] for [direction]: always when there is none, else when
     * the reader is nearer that end (fewer items left before it for PREPEND, after it for APPEND).
     */
    fun shouldUpdate(previous: PagingEvent?, direction: LoadDirection): Boolean {
        if (previous == null) {
            return true
        }
        return when (direction) {
            PageLoadType.PREPEND -> presentedItemsBefore < previous.presentedItemsBefore
            PageLoadType.APPEND -> presentedItemsAfter < previous.presentedItemsAfter
            else -> throw IllegalArgumentException("A hint has no $direction direction")
        }
    }
}

/** The current hint of one direction; its listener hears each replacement. */
class PagingState(@JvmField val listener: Listener) {
    @JvmField
    var event: PagingEvent? = null

    fun interface Listener {
        fun onEvent(event: PagingEvent)
    }
}

/** Takes the reader's position hints (EmptyConsumer is the one that ignores them). */
fun interface ViewportHintReceiver {
    fun onViewportHint(viewportHint: PagingEvent)
}
