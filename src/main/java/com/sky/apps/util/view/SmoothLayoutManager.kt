/*
 * A LinearLayoutManager whose smoothScrollToPosition uses a private scroller that stops with the
 * target item centred in the RecyclerView rather than aligned to an edge. The scroller also moves
 * at a fixed speed per pixel. All other layout behaviour is inherited unchanged.
 */
package com.sky.apps.util.view

import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SmoothLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    private val tag = SmoothLayoutManager::class.java.simpleName


    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        Log.d(tag, "smoothScrollToPosition: ")
        val smoothScroller = CenterSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    private class CenterSmoothScroller internal constructor(context: Context) :
        LinearSmoothScroller(context) {
        private val tag = SmoothLayoutManager::class.java.simpleName

        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            Log.d(tag, "calculateDtToFit: ")
            // Offset that moves the view's centre onto the box's centre, ignoring snapPreference.
            // For a box of 0..1000 and a view of 100..300, this gives 500 - 200 = 300 px. Integer
            // division rounds toward zero.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
        }


        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            Log.d(tag, "calculateSpeedPerPixel: ")
            // A fixed 0.75 ms per pixel regardless of display density, so a 1000 px scroll takes
            // about 750 ms.
            return 0.75f
        }
    }
}
