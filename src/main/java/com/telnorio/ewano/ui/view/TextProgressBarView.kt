/*
 * Shows a progress bar with a text label from an inflated layout. setProgressData fills the bar
 * and the label and sets the view's accessibility description, and setTextColor restyles the
 * label.
 */
package com.telnorio.ewano.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.telnorio.ewano.R

class TextProgressBarView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val container: View
    private val progressBar: ProgressBar?
    private val progressText: TextView?
    private val maxProgress: Int = 60
    private val currentContext: Context

    init {
        // The views are inflated with no parent and then added. The child lookups are nullable, so
        // setProgressData skips any view that is missing.
        container = inflate(context, R.layout.view_progress_bar, null)
        progressBar = container.findViewById(R.id.progressBar) as ProgressBar?
        progressText = container.findViewById(R.id.tvProgressValue) as TextView?
        addView(container)
        currentContext = context
    }

    /**
     * Always returns false, whatever View's own clickable flag holds.
     */
    fun getClickable(): Boolean {
        return false
    }

    /**
     * Shows a campaign's progress: [text] (the amount raised) over the bar, the bar filled to
     * [percent] of 100, and [title] as the view's description.
     */
    fun setProgressData(title: String?, text: String, percent: Int) {
        contentDescription = title
        progressText?.text = text
        // ProgressBar clamps the value to its own min and max.
        progressBar?.progress = percent
    }

    fun setTextColor(color: Int) {
        // Throws if the layout has no label view, unlike setProgressData, which skips a missing
        // label.
        progressText!!.setTextColor(color)
    }
}
