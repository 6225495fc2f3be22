/*
 * A Material card that shows a customization slot in one of two looks. The empty look has a plus
 * icon and default or given texts. The set look has a success background, a fixed subtitle, the
 * given title and a remove icon. init inflates and adds the inner layout, removes the outer
 * elevation and draws the empty look; callers redraw by calling bindContent again.
 */
package com.telnorio.ewano.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.telnorio.ewano.databinding.CardCustomizationBinding
import androidx.core.content.ContextCompat
import com.telnorio.ewano.R
import com.google.android.material.card.MaterialCardView
import app.text.spans.CardToggleClickListener

/**
 * defaultStyle is 0, so no theme attribute supplies a default card style.
 */
class CustomizationCardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : MaterialCardView(context, attributeSet, defaultStyle) {

    lateinit var binding: CardCustomizationBinding
        private set

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.card_customization, this, false)
            .also {
                addView(it)
                binding = CardCustomizationBinding.bind(it)

                elevation = 0f
                bindContent()
            }
    }

    /**
     * Because every argument has a default, bindContent() draws the empty look with the default
     * title and subtitle strings.
     */
    fun bindContent(subtitle: String? = null, title: String? = null, valueSet: Boolean = false) {

        // In the set look, the subtitle argument is ignored in favour of customization_is_set, and
        // the title is shown exactly as passed, even when it is null.
        if (valueSet) {
            binding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.successOverlay))
            binding.subtitle.text = context.getString(R.string.customization_is_set)
            binding.subtitle.setTextColor(ContextCompat.getColor(context, R.color.successColor))
            binding.title.text = title
            binding.title.setTextColor(ContextCompat.getColor(context, R.color.mainTextColor))
            binding.icon.setImageResource(R.drawable.remove)
        } else {
            binding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.cardBackgroundColor))
            // A null subtitle or title falls back to the default string resources.
            binding.subtitle.text = subtitle ?: context.getString(R.string.customization_subtitle)
            binding.subtitle.setTextColor(ContextCompat.getColor(context, R.color.mainTextColor))
            binding.title.text = title ?: context.getString(R.string.new_customization)
            binding.title.setTextColor(ContextCompat.getColor(context, R.color.mainTextColor))
            binding.icon.setImageResource(R.drawable.plus)
        }
    }

    /**
     * The same listener l is wrapped twice, with 0 for this view and 1 for binding.card, so a tap
     * on either view reaches it through CardToggleClickListener.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(CardToggleClickListener(this, l, 0))
        binding.card.setOnClickListener(CardToggleClickListener(this, l, 1))
    }

    companion object{
        const val defaultStyle = 0
    }
}
