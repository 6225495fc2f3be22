/*
 * Shows a card with a title and two images, inflated from card_image_pair. The first image marks
 * selection, and the second is made visible at construction. The attributes set the selection look
 * and the title, and afterwards setGrayBackgroundStroke and setTitle restyle the card from code.
 * The private extension properties at the end let this class use the binding's views under the
 * names title and imageTwo.
 */
package com.telnorio.ewano.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.telnorio.ewano.databinding.CardImagePairBinding
import com.telnorio.ewano.R
import com.google.android.material.card.MaterialCardView
import androidx.core.content.ContextCompat

class GreenTickPhoneNumberView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : MaterialCardView(context, attrs, 0) {

    private val binding: CardImagePairBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.card_image_pair, this, false)
        addView(view)
        binding = CardImagePairBinding.bind(view)
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.GreenTickPhoneNumberViewAttrs)
        // isSelected defaults to true, so the first image shows and the gray style applies unless
        // the layout says otherwise.
        setGrayBackgroundStroke(typedArray.getBoolean(R.styleable.GreenTickPhoneNumberViewAttrs_isSelected, true))
        setTitle(typedArray.getString(R.styleable.GreenTickPhoneNumberViewAttrs_titleView) ?: "")
        // The second image is set VISIBLE regardless of the attributes or the selection, and no
        // method here changes it afterwards.
        binding.imageTwo.visibility = VISIBLE
        typedArray.recycle()
        elevation = 0f
    }

    private fun setIv(secondIconResId: String?) {
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        binding.card.setOnClickListener(listener)
    }

    /**
     * Selected gives an outline_button stroke, a gray_badge_color background and a visible first
     * image. Unselected gives a secondary_color stroke, a foreground_ocean background and a first
     * image that is INVISIBLE, so its space is kept.
     */
    fun setGrayBackgroundStroke(isSelected: Boolean) {
        if (isSelected) {
            binding.card.setStrokeColor(ContextCompat.getColor(context, R.color.outline_button))
            binding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.gray_badge_color))
            binding.imageOne.visibility = VISIBLE
        } else {
            binding.card.setStrokeColor(ContextCompat.getColor(context, R.color.secondary_color))
            binding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.foreground_ocean))
            binding.imageOne.visibility = View.INVISIBLE
        }
    }

    fun setTitle(string: String) {
        binding.title.text = string
    }
}

/** The label and the icon, under the names this view reads them by (the list rows look them up as tv_label and imageView). */
private val CardImagePairBinding.title get() = tvLabel
/**
 * This is a getter rather than a stored field, so each access reads the binding's imageView at
 * that moment.
 */
private val CardImagePairBinding.imageTwo get() = imageView
