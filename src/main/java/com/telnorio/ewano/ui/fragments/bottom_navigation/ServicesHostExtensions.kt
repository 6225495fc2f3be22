package com.telnorio.ewano.ui.fragments.bottom_navigation

import android.view.View
import android.widget.HorizontalScrollView

/** The collection itself, or null when it holds nothing. */
fun <T : Collection<*>> T.takeIfNotEmpty(): T? = takeIf { it.isNotEmpty() }

/** This value as [T], or null when it is not one. */
inline fun <reified T> Any?.cast(): T? = this as? T

/** Scrolls [horizontalScrollView] so that the middle of this view sits in the middle of it. */
fun View.center(horizontalScrollView: HorizontalScrollView?) {
    val scrollView = horizontalScrollView ?: return
    scrollView.smoothScrollTo(left + width / 2 - scrollView.width / 2, 0)
}
