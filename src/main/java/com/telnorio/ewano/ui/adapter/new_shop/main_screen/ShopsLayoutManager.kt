/*
 * Lays items out in a non-reversed grid with the given span count and orientation, always
 * auto-measuring.
 */
package com.telnorio.ewano.ui.adapter.new_shop.main_screen

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class ShopsLayoutManager(context: Context, spanCount: Int, orientation: Int) : GridLayoutManager(context, spanCount, orientation, false) {
    override fun isAutoMeasureEnabled(): Boolean {
        return true
    }
}
