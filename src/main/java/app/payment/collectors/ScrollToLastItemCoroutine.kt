/*
 * Builds a suspend block for a CoroutineScope. Once launched, it creates a mode 0 PaymentScroller
 * bound to the fragment and aims it at the last entry of balanceItems.
 */
package app.payment.collectors

import com.telnorio.ewano.ui.fragments.payment.PaymentFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits a moment, then smoothly scrolls the fragment's list to its last item
public fun scrollToLastItemCoroutine(fragment: PaymentFragment): suspend CoroutineScope.() -> Unit = {
    val scroller: PaymentScroller
    val list: List<*>
    delay(1200L)
    scroller = PaymentScroller(
        0,
        fragment.requireContext(),
        fragment
    )
    list = fragment.balanceItems
    val lastPosition: Int = list.size - 1
    if (lastPosition > 0 && !list.isEmpty()) {
        // A scroll happens only when there are at least two items, because lastPosition must be
        // above 0. If there is no layout manager, nothing happens.
        scroller.targetPosition = lastPosition
        val manager = fragment.binding.recyclerView.getLayoutManager()
        if (manager != null) {
            manager.startSmoothScroll(scroller)
        }
    }
}
