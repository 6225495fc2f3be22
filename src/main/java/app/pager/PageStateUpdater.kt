package app.pager

/**
 * A pager part that refreshes its page state when the pager's page or scroll state changes
 * (PagerPageChangeCallback kind 1 calls it with false).
 */
interface PageStateUpdater {
    fun update(scrolling: Boolean)
}
