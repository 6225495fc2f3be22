/*
 * Turns raw touches into state on a target chosen by kind and never consumes the event. For
 * banners it holds autoScrolling true while a finger is down. Otherwise it derives a scroll
 * direction from totalScroll and, when the finger lifts, reports visibility through
 * notifyVisibilityChanged.
 */
package shop.home

import android.view.MotionEvent
import android.view.View
import app.text.spans.AppBarTouchHandler
import com.telnorio.ewano.data.enums.ScrollState

/**
 * The kind value selects what target is cast to; 0 expects a BannerCarouselViewHolder, any other value an
 * AppBarTouchHandler, so a mismatched pair throws ClassCastException.
 */
class TouchDispatcher(private val target: Any, private val kind: Int) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (kind) { 0 -> { val h = target as BannerCarouselViewHolder
        when (event?.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE ->
                h.autoScrolling = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                h.autoScrolling = false
        }
        // Returning false leaves the RecyclerView to handle the same event and scroll.
        return false
    }
    else -> { val handler = target as AppBarTouchHandler
          // Only ACTION_UP sets scrolling, so visibility is reported on lift alone.
          handler.scrolling = event?.action == MotionEvent.ACTION_UP
        if (handler.totalScroll > handler.lastOffset) {
            handler.scrollState = ScrollState.UP
        }
        else if (handler.totalScroll < handler.lastOffset) {
            handler.scrollState = ScrollState.DOWN
        }
        else if (handler.totalScroll == handler.lastOffset)
            handler.scrollState = ScrollState.IDLE

        // Stored so the next event compares against this offset.
        handler.lastOffset = handler.totalScroll


        if (handler.scrolling) {
            when (handler.scrollState) {
                // For example, lastOffset 120 with totalScroll 300 gives UP and false, while an
                // unchanged offset of 0 gives IDLE and true.
                ScrollState.UP -> handler.notifyVisibilityChanged(
                    false
                )
                ScrollState.DOWN -> handler.notifyVisibilityChanged(
                    true
                )
                ScrollState.IDLE ->{
                    if (handler.totalScroll == 0) handler.notifyVisibilityChanged(
                        true
                    ) else handler.notifyVisibilityChanged(
                        false
                    )
                }
                else -> {}
            }
        }
        return false
    }
          }
    }
}
