/*
 * Builds a selectable card with a title badge and two optional icons, inflated from
 * card_image_with_title and added inside this MaterialCardView. The constructor reads XML
 * attributes in a fixed order, so later steps override earlier ones. First the selected style sets
 * the stroke, background and title visibility. Then each icon flag hides the title and recolors
 * the stroke, and the badge flag sets the title visibility once more. After construction,
 * setGrayBackgroundStroke and setClickableForView restyle the inner card, and click listeners are
 * forwarded to that card.
 */
package com.telnorio.ewano.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.telnorio.ewano.databinding.CardImageWithTitleBinding
import com.telnorio.ewano.R
import com.google.android.material.card.MaterialCardView
import androidx.core.content.ContextCompat

class GreenTickImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : MaterialCardView(context, attrs, 0) {

    private val binding: CardImageWithTitleBinding

    init {
        // The layout is inflated with attachToRoot false and then added explicitly, so the binding
        // is bound to the root view that inflate returns.
        val view = LayoutInflater.from(context).inflate(R.layout.card_image_with_title, this, false)
        addView(view)
        binding = CardImageWithTitleBinding.bind(view)
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.GreenTickCardImageAttributes)
        // isSelected defaults to true, so a card declared without it starts with the gray outline
        // style and a visible title.
        setGrayBackgroundStroke(typedArray.getBoolean(R.styleable.GreenTickCardImageAttributes_isSelected, true))

        // The icon flags run after the selection style, so they override its stroke with
        // secondary_color. The title becomes INVISIBLE, which keeps its space in the layout.
        if (typedArray.getBoolean(R.styleable.GreenTickCardImageAttributes_showFirstIcon, false)) {
            binding.title.visibility = INVISIBLE
            binding.imageOne.visibility = VISIBLE
            binding.card.strokeColor =
                ContextCompat.getColor(context, R.color.secondary_color)
        }
        if (typedArray.getBoolean(R.styleable.GreenTickCardImageAttributes_showSecondIcon, false)) {
            binding.title.visibility = INVISIBLE
            binding.imageTwo.visibility = VISIBLE
            binding.card.strokeColor =
                ContextCompat.getColor(context, R.color.secondary_color)
        }
        // This runs last among the title changes, so it decides the final title visibility. With
        // showBadge at its default of true, a title hidden by an icon flag becomes VISIBLE again;
        // false gives GONE.
        setBadgeVisibility(typedArray.getBoolean(R.styleable.GreenTickCardImageAttributes_showBadge, true))
        // The TypedArray is recycled only after every attribute has been read; reading from it
        // after this point is not allowed.
        typedArray.recycle()
        // Zero elevation removes the card's shadow.
        elevation = 0f
    }

    private fun setBadgeVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.title.visibility = VISIBLE
        } else {
            binding.title.visibility = GONE
        }
    }

    /**
     * Applies the same colors and title visibility as setGrayBackgroundStroke for the matching
     * boolean, and in both cases first sets the inner card's clickability. For example, true gives
     * an outline_button stroke on gray_badge_color with the title visible.
     */
    fun setClickableForView(clickable: Boolean) {
        binding.card.isClickable = clickable
        if (clickable) {
            binding.card.setStrokeColor(ContextCompat.getColor(context, R.color.outline_button))
            binding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.gray_badge_color))
            binding.title.visibility = VISIBLE
            binding.card.isClickable = clickable
        } else {
            binding.card.isClickable
            binding.card.setStrokeColor(ContextCompat.getColor(context, R.color.secondary_color))
            binding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.foreground_ocean))
            binding.title.visibility = GONE
        }
    }

    /**
     * The listener is set on both this view and the inner card, so a tap reaches it whether this
     * view handles it or the inner card consumes it.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        binding.card.setOnClickListener(listener)
    }

    /**
     * Selected gives an outline_button stroke, a gray_badge_color background and a shown title.
     * Unselected gives a secondary_color stroke, a foreground_ocean background and a title that is
     * GONE, so its space collapses.
     */
    fun setGrayBackgroundStroke(isSelected: Boolean) {
        if (isSelected) {
            binding.card.setStrokeColor(ContextCompat.getColor(context, R.color.outline_button))
            binding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.gray_badge_color))
            binding.title.visibility = VISIBLE
        } else {
            binding.card.setStrokeColor(ContextCompat.getColor(context, R.color.secondary_color))
            binding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.foreground_ocean))
            binding.title.visibility = GONE
        }
    }
}
