package scroll

import app.text.spans.AppBarTouchHandler

/**
 * The app bar's offset callback (AppBarOffsetListener): kind 1 keeps the scrolled offset on the
 * AppBarTouchHandler, whose touch listener compares it with the last one to tell the scroll direction.
 */
class ScrollStateCallback(private val target: Any, private val kind: Int) : (Int, Float, Int, Float) -> Unit {
    override fun invoke(offset: Int, percent: Float, visibleHeight: Int, range: Float) {
        (target as AppBarTouchHandler).totalScroll = offset
    }
}
