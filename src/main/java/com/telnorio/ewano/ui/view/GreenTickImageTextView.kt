package com.telnorio.ewano.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.GreenTickImageTextBinding

/**
 * Card row with a logo and a title; the tick icon, stroke and background show whether it is the
 * picked row, as in the other green-tick views. The binding is public, so callers can load the logo.
 */
class GreenTickImageTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialCardView(context, attrs, 0) {

    val binding: GreenTickImageTextBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.green_tick_image_text, this, false)
        addView(view)
        binding = GreenTickImageTextBinding.bind(view)
        setTicked(false)
        elevation = 0f
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        binding.card.setOnClickListener(listener)
    }

    fun setSvTitle(title: String?) {
        binding.title.text = title
    }

    fun setTicked(isTicked: Boolean) {
        if (isTicked) {
            binding.icon.visibility = VISIBLE
            binding.card.setStrokeColor(ContextCompat.getColor(context, R.color.outline_button))
            binding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.gray_badge_color))
        } else {
            // INVISIBLE keeps the icon's space, so the logo and title stay in place.
            binding.icon.visibility = View.INVISIBLE
            binding.card.setStrokeColor(ContextCompat.getColor(context, R.color.secondary_color))
            binding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.foreground_ocean))
        }
    }
}
