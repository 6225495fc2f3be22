/*
 * Ties work to a view entering or leaving its window, with kind choosing how target is cast: 0
 * starts and stops the banner auto-advance loop, and any other value removes a popup's global
 * layout listener on detach. The loop runs in the view tree's lifecycle scope and rereads the
 * holder's autoScrolling flag and items each tick, so the touch and scroll listeners pause it
 * without cancelling it.
 */
package shop.home

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.popup.ListPopupHelper
import app.ui.popup.PopupHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class AttachStateListener(private val target: Any, private val kind: Int) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        when (kind) { 0 -> { val b = target as BannerCarouselViewHolder
        // Cancelling first keeps at most one loop per holder across repeated attaches.
        b.scrollJob?.cancel()
        b.scrollJob = null       // ← null it out
        b.scrollJob = b.itemView.findViewTreeLifecycleOwner()
            ?.lifecycleScope
            ?.launch {
                // any failure, cancellation included, just ends the auto-scroll
                try {
                    repeat(Int.MAX_VALUE) {
                        ensureActive()                          // ← guard every iteration
                        delay(b.delayMillis)
                        // Skips a tick while the list is touched or scrolling, or while it holds
                        // fewer than two banners.
                        if (!b.autoScrolling && b.adapter.items.size > 1) {
                            val pos = b.layoutManager.findFirstCompletelyVisibleItemPosition()
                            if (pos != RecyclerView.NO_POSITION) {
                                try { b.binding.recyclerView.smoothScrollToPosition(pos + 1) } catch (e: Exception) {}
                            }
                        }
                    }
                } catch (e: Exception) {}
            }
    }
        else -> {} }
    }

    override fun onViewDetachedFromWindow(v: View) {
        when (kind) { 0 -> { val b = target as BannerCarouselViewHolder
        b.scrollJob?.cancel()
        b.scrollJob = null       // ← null it out
    }
    1 -> { val popup = target as ListPopupHelper
        // Removing from a dead observer throws IllegalStateException, so the view's current
        // observer replaces it; a null one stays null and nothing is removed.
        if (popup.treeObserver?.isAlive == false) popup.treeObserver = v.viewTreeObserver
        popup.treeObserver?.removeGlobalOnLayoutListener(popup.layoutListener)
        // The listener unregisters itself, so this runs once.
        v.removeOnAttachStateChangeListener(this)
    }
    else -> { val popup = target as PopupHelper
                    val tree = popup.treeObserver
                    if (tree?.isAlive == false) popup.treeObserver = v.viewTreeObserver
                    popup.treeObserver?.removeGlobalOnLayoutListener(popup.layoutListener)
                    v.removeOnAttachStateChangeListener(this)
    } }
    }
}
