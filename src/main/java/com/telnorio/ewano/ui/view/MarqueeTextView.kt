/*
 * Makes a text view act as if it always had focus, which TextView needs for marquee scrolling.
 * isFocused always reports true, and losses of focus or window focus are not passed to the
 * superclass.
 */
package com.telnorio.ewano.ui.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MarqueeTextView : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        if (focused)
            super.onFocusChanged(true, direction, previouslyFocusedRect)
    }

    override fun onWindowFocusChanged(focused: Boolean) {
        if (focused)
            super.onWindowFocusChanged(true)
    }

    override fun isFocused(): Boolean = true
}
