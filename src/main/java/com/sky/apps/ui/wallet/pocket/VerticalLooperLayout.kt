package com.sky.apps.ui.wallet.pocket

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class VerticalLooperLayout : RecyclerView.LayoutManager() {
    private val tag = VerticalLooperLayout::class.java.simpleName
    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        Log.d(tag, "scrollVerticallyBy: ")
        var dy = dy
        Log.d(tag, "scrollVerticallyBy: ")

        if (dy > 0) { // Scroll down
            // Check the last attached child
            val lastChild = getChildAt(childCount - 1)
            if (lastChild != null) {
                var bottomView: View = lastChild
                // We need to know the absolute position in the adapter, so we can make sure we don't add more views than there are in the adapter.
                var position = getPosition(bottomView)
                // Bottom of the view is above the limit, so fill in below it.
                while (dy != 0 && bottomView.bottom - dy < limit) {
                    if (position == itemCount - 1) {
                        // At the end of the data: wrap around to the first item when looping
                        if (looping) {
                            val recycledView = recycler.getViewForPosition(0)
                            // Add the view and make sure the layout is correct
                            addView(recycledView, -1)
                            measureChildWithMargins(recycledView, 0, 0)
                            val width = getDecoratedMeasuredWidth(recycledView)
                            val height = getDecoratedMeasuredHeight(recycledView)
                            layoutDecorated(
                                recycledView,
                                0,
                                bottomView.bottom,
                                width,
                                bottomView.bottom + height
                            )
                        } else dy = 0
                    } else {
                        val newView = recycler.getViewForPosition(position + 1)
                        // Same as above
                        addView(newView, -1)
                        measureChildWithMargins(newView, 0, 0)
                        val width = getDecoratedMeasuredWidth(newView)
                        val height = getDecoratedMeasuredHeight(newView)
                        layoutDecorated(
                            newView,
                            0,
                            bottomView.bottom,
                            width,
                            bottomView.bottom + height
                        )
                    }
                    val addedView = getChildAt(childCount - 1)!!
                    // A child with no height moves the bottom no further, so stop adding.
                    if (addedView.bottom == bottomView.bottom) break
                    bottomView = addedView
                    position = getPosition(bottomView)
                }
            } else dy = 0
        } else {
            val firstChild = getChildAt(0)
            if (firstChild != null) {
                var topView: View = firstChild
                var position = getPosition(topView)
                // Top of the view has come into view, so fill in above it.
                while (dy != 0 && topView.top - dy >= 0) {
                    if (position == 0) {
                        // At the start of the data: wrap around to the last item when looping
                        if (looping) {
                            val recycledView = recycler.getViewForPosition(itemCount - 1)

                            // Add the view and make sure the layout is correct
                            addView(recycledView, 0)
                            measureChildWithMargins(recycledView, 0, 0)
                            val width = getDecoratedMeasuredWidth(recycledView)
                            val height = getDecoratedMeasuredHeight(recycledView)
                            layoutDecorated(
                                recycledView,
                                0,
                                topView.top - height,
                                width,
                                topView.top
                            )
                        } else dy = 0
                    } else {
                        val newView = recycler.getViewForPosition(position - 1)

                        // Same as above
                        addView(newView, 0)
                        measureChildWithMargins(newView, 0, 0)
                        val width = getDecoratedMeasuredWidth(newView)
                        val height = getDecoratedMeasuredHeight(newView)
                        layoutDecorated(newView, 0, topView.top - height, width, topView.top)
                    }
                    val addedView = getChildAt(0)!!
                    // A child with no height moves the top no further, so stop adding.
                    if (addedView.top == topView.top) break
                    topView = addedView
                    position = getPosition(topView)
                }
            } else dy = 0
        }

        if (dy == 0) {
            return 0
        }
        offsetChildrenVertical(dy * -1)
        // Recycle if the view is off screen

        Log.d(tag, "recyclerHideView: ")
        val childCount = childCount
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i)
            if (child != null) {
                if (dy > 0) {
                    if (child.bottom < 0) {
                        removeAndRecycleView(child, recycler)
                        Log.d(tag, "Loop: remove a view childCount=${this.childCount}")
                    }
                } else if (child.top > limit) {
                    removeAndRecycleView(child, recycler)
                    Log.d(tag, "Loop: remove a view childCount=${this.childCount}")
                }
            }
        }
        return dy
    }

    private val limit: Int
        get() = height
    var looping = true

    override fun canScrollHorizontally(): Boolean {
        Log.d(tag, "canScrollHorizontally: ")
        return false
    }

    override fun canScrollVertically(): Boolean {
        Log.d(tag, "canScrollVertically: ")
        return true
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        Log.d(tag, "generateDefaultLayoutParams: ")
        return RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        Log.d(tag, "onLayoutChildren: ")
        if (itemCount <= 0) return
        if (state.isPreLayout) return
        detachAndScrapAttachedViews(recycler)
        val itemCount = itemCount
        if (itemCount > 0) {
            var lastBottomOffset = 0
            for (i in 0 until itemCount) {
                val view = recycler.getViewForPosition(i)
                addView(view, -1)
                // Not to worry, this doesn't actually create (inflate) an XML view again.
                measureChildWithMargins(view, 0, 0)
                val width = getDecoratedMeasuredWidth(view)
                val height = getDecoratedMeasuredHeight(view)
                val bottomOffset = lastBottomOffset + height
                layoutDecorated(view, 0, lastBottomOffset, width, bottomOffset)
                // This is used for the next view, so that it will be placed next to the previous view
                lastBottomOffset = bottomOffset
                if (lastBottomOffset > limit) break
            }
        }
    }
}
