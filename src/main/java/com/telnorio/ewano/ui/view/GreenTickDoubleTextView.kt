/*
 * Inflates double_text_button into this card and keeps its binding; clicks on this view and on the
 * inner card go to the same listener, and setGrayBackgroundStroke switches the tick, title colour,
 * stroke and background together between two fixed styles.
 */
package com.telnorio.ewano.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.telnorio.ewano.databinding.DoubleTextButtonBinding
import com.telnorio.ewano.R
import com.google.android.material.card.MaterialCardView
import androidx.core.content.ContextCompat

/**
 * A selectable card with a tick, a title and a description; the binding is public, so callers can
 * restyle the inner views directly.
 */
class GreenTickDoubleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialCardView(context, attrs, 0) {

    val binding: DoubleTextButtonBinding

    init {
        // Inflating with attachToRoot false and then calling addView makes the layout's root a
        // child of this card; the binding is then built from that root.
        val view = LayoutInflater.from(context).inflate(R.layout.double_text_button, this, false)
        addView(view)
        binding = DoubleTextButtonBinding.bind(view)
        elevation = 0f
    }

    /**
     * The listener is set on both this view and the inner card, so a tap that either of them
     * handles runs it.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        binding.card.setOnClickListener(listener)
    }

    /**
     * Nothing in init calls this, so until it is first called the layout's own colours and tick
     * show.
     */
    fun setGrayBackgroundStroke(isSelected: Boolean) {
        if (isSelected) {
            binding.tickView.visibility = VISIBLE
            binding.titleText.setTextColor(ContextCompat.getColorStateList(context, R.color.color_state_text_color))
            binding.card.setStrokeColor(ContextCompat.getColor(context, R.color.outline_button))
            binding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.gray_badge_color))
        } else {
            binding.tickView.visibility = View.INVISIBLE
            binding.titleText.setTextColor(ContextCompat.getColorStateList(context, R.color.green))
            binding.card.setStrokeColor(ContextCompat.getColor(context, R.color.secondary_color))
            binding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.foreground_ocean))
        }
    }
}
