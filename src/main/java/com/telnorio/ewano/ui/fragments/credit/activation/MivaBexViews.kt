package com.telnorio.ewano.ui.fragments.credit.activation

import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.view.children

/** Drops the focus a child of the screen holds (the keyboard's field, for example). */
fun ViewGroup.clearChildrenFocus() {
    focusedChild?.clearFocus()
}

/** Whether the screen's scroll view stretches its content to fill the viewport. */
var ViewGroup.isFillViewport: Boolean
    get() = children.filterIsInstance<ScrollView>().first().isFillViewport
    set(value) {
        children.filterIsInstance<ScrollView>().first().isFillViewport = value
    }
