/*
 * Routes smooth scrolling through a PaymentScroller. The inherited smooth scroll runs first, then
 * a PaymentScroller aimed at the same position is started. startSmoothScroll stops a smooth
 * scroller that is still running, so the second scroller takes over the first.
 */
package com.telnorio.ewano.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.payment.collectors.PaymentScroller

class LinearLayoutManagerWithSmoothScroller(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean
) :
    LinearLayoutManager(context, orientation, reverseLayout) {
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        super.smoothScrollToPosition(recyclerView, state, position)
        val context = recyclerView.context
        val linearSmoothScroller =
            PaymentScroller(context)
        // The scroller's `target` gets the RecyclerView's context before the target position is
        // set and the scroll starts.
        linearSmoothScroller.`target` = context
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }
}
