package com.telnorio.ewano.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * Pager that ignores all touch input, so pages change only through code such as setCurrentItem.
 */
class NoSwipeViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Return false to disable touch events
        return false
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Return false to disable touch event interception
        return false
    }
}
