/*
 * Shows a single-text card with a selection icon, inflated from single_text_button, and exposes
 * its binding publicly so callers can reach the inner views. It reads GreenTickPaymentTypeAttrs:
 * priceDetail supplies the title, dateDetail read as a boolean drives the selection look, and
 * isSelected chooses the title alignment. setGrayBackgroundStroke changes the icon, text color,
 * stroke and background together.
 */
package com.telnorio.ewano.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.telnorio.ewano.databinding.SingleTextButtonBinding
import com.telnorio.ewano.R
import com.google.android.material.card.MaterialCardView
import androidx.core.content.ContextCompat

class GreenTickSingleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialCardView(context, attrs, 0) {

    /**
     * The binding is public, so other classes can restyle the inner views directly, outside the
     * setters below.
     */
    val binding: SingleTextButtonBinding

    init {
        // Load and initialize the layout
        val view = LayoutInflater.from(context).inflate(R.layout.single_text_button, this, false)
        addView(view)
        binding = SingleTextButtonBinding.bind(view)

        // Retrieve custom attributes
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GreenTickPaymentTypeAttrs)
        setSvTitle(typedArray.getString(R.styleable.GreenTickPaymentTypeAttrs_priceDetail))
        // dateDetail is read as a boolean with a default of true, so the card starts in the
        // selected style unless the layout sets it.
        setGrayBackgroundStroke(typedArray.getBoolean(R.styleable.GreenTickPaymentTypeAttrs_dateDetail, true))
        // isSelected set to true aligns the title to the start; false or absent centers it.
        if (typedArray.getBoolean(R.styleable.GreenTickPaymentTypeAttrs_isSelected, false)) {
            binding.title.gravity = Gravity.START
        } else {
            binding.title.gravity = Gravity.CENTER
        }
        typedArray.recycle()
        elevation = 0f
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        binding.card.setOnClickListener(listener)
    }

    /**
     * Selected uses the color_state_text_color state list for the text, with an outline_button
     * stroke and a gray_badge_color background. Unselected uses plain green text, a
     * secondary_color stroke, a foreground_ocean background and an INVISIBLE icon.
     */
    fun setGrayBackgroundStroke(isSelected: Boolean) {
        if (isSelected) {
            binding.icon.visibility = VISIBLE
            binding.title.setTextColor(ContextCompat.getColorStateList(context, R.color.color_state_text_color))
            binding.card.setStrokeColor(ContextCompat.getColor(context, R.color.outline_button))
            binding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.gray_badge_color))
        } else {
            binding.icon.visibility = View.INVISIBLE
            binding.title.setTextColor(ContextCompat.getColorStateList(context, R.color.green))
            binding.card.setStrokeColor(ContextCompat.getColor(context, R.color.secondary_color))
            binding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.foreground_ocean))
        }
    }

    /**
     * Accepts null, which leaves the title empty.
     */
    fun setSvTitle(title: String?) {
        binding.title.text = title
    }
}
