package com.telnorio.ewano.ui.adapter.new_shop.main_screen

import androidx.recyclerview.widget.GridLayoutManager

class ShopsLayoutManager(spanCount: Int, orientation: Int) : GridLayoutManager(spanCount, orientation) {
    override fun i1(): Boolean {
        return true
    }
}
