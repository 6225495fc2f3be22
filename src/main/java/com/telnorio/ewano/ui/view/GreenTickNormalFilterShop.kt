/*
 * Shows a filter option card with a title, a count subtitle and a selection icon, inflated from
 * card_text_image. The constructor fills the title, the count and the selection look from
 * GreenTickNormalFilterShopAttr, and the same setters can be called again from code. Selection
 * changes only the stroke color and the icon visibility.
 */
package com.telnorio.ewano.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.telnorio.ewano.databinding.CardTextImageBinding
import com.telnorio.ewano.R
import com.google.android.material.card.MaterialCardView
import androidx.core.content.ContextCompat

class GreenTickNormalFilterShop @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : MaterialCardView(context, attrs, 0) {

    private val binding: CardTextImageBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.card_text_image, this, false)
        addView(view)
        binding = CardTextImageBinding.bind(view)
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.GreenTickNormalFilterShopAttr)
        binding.title.text =
            typedArray.getString(R.styleable.GreenTickNormalFilterShopAttr_textTitle) ?: ""
        // counter defaults to -1, which setCount treats as absent, so the subtitle keeps the text
        // it was inflated with.
        setCount(typedArray.getInteger(R.styleable.GreenTickNormalFilterShopAttr_counter, -1))
        setIsSelected(
            typedArray.getBoolean(
                R.styleable.GreenTickNormalFilterShopAttr_isSelected, false
            )
        )
        typedArray.recycle()
        elevation = 0f
    }

    /**
     * -1 is the only value skipped. Any other number, including zero and other negatives, is
     * written as the count followed by the includeShop string; for example, 5 gives "5 " followed
     * by that text.
     */
    fun setCount(count: Int) {
        if (count == -1) return
        val title = context.getString(R.string.includeShop)
        binding.subtitle.text = "$count $title"
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        binding.card.setOnClickListener(listener)
    }

    fun setIsSelected(isSelected: Boolean) {
        if (isSelected) {
            binding.card.strokeColor = ContextCompat.getColor(context, R.color.outline_button)
            binding.icon.visibility = VISIBLE
        } else {
            binding.card.strokeColor = ContextCompat.getColor(context, R.color.border_gray)
            // INVISIBLE keeps the icon's space, so the card's content does not shift when the
            // selection toggles.
            binding.icon.visibility = View.INVISIBLE
        }
    }

    fun setTitle(title: String) {
        binding.title.text = title
    }
}
