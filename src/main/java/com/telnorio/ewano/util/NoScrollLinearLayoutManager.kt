/*
 * A vertical linear layout manager that reports it cannot scroll on either axis, so its
 * RecyclerView ignores drag scrolling in both directions.
 */
package com.telnorio.ewano.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NoScrollLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
