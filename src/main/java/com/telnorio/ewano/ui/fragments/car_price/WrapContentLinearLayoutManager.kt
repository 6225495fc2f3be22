/*
 * Lays out children as a normal LinearLayoutManager but catches IndexOutOfBoundsException during
 * that pass, so the pass ends quietly instead of crashing; nothing here retries the skipped
 * layout.
 */
package com.telnorio.ewano.ui.fragments.car_price

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class WrapContentLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // Index errors raised while laying out children are swallowed
        }
    }
}
