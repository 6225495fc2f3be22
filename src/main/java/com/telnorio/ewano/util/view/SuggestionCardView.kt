/*
 * Selectable card that inflates suggestion_card_layout into a MaterialCardView and marks itself as
 * chosen or not through setHighlighted. The constructor checks seven child views by id and builds
 * the binding from the root, card and icon. It then removes the elevation, sets the radius and a
 * 1-pixel stroke, and starts unhighlighted. Highlighting shows the icon and switches
 * binding.card's stroke colour. Click listeners set on this view are routed to binding.card
 * through ClickDispatcher.
 */
package com.telnorio.ewano.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telnorio.ewano.databinding.SuggestionCardLayoutBinding as SuggestionCardBinding
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.R
import com.google.android.material.card.MaterialCardView
import app.qrscanner.ClickDispatcher

class SuggestionCardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : MaterialCardView(context, attributeSet, 0) {


    lateinit var binding: SuggestionCardBinding

    init {
        val viewContext = context
        val inflater = LayoutInflater.from((viewContext))
        val view = inflater.inflate(R.layout.suggestion_card_layout, this, false)
        addView(view)

        val suggestionText: TextView? = ViewBindings.findChildViewById(view, R.id.suggestion_text)
        val cardLayout: MaterialCardView? = ViewBindings.findChildViewById(view, R.id.card_layout)
        val card: MaterialCardView? = ViewBindings.findChildViewById(view, R.id.card)
        val icon: ImageView? = ViewBindings.findChildViewById(view, R.id.icon)
        val titleText: TextView? = ViewBindings.findChildViewById(view, R.id.title)
        val adviceText: TextView? = ViewBindings.findChildViewById(view, R.id.advice)
        val rootView: View? = ViewBindings.findChildViewById(view, R.id.rootView)

        // All seven ids must be present, even though the binding keeps only the root, card and
        // icon. The when names the first missing id in the listed order.
        if (suggestionText == null || cardLayout == null || card == null || icon == null
            || titleText == null || adviceText == null || rootView == null
        ) {
            val missingId = when {
                suggestionText == null -> R.id.suggestion_text
                cardLayout == null -> R.id.card_layout
                card == null -> R.id.card
                icon == null -> R.id.icon
                titleText == null -> R.id.title
                adviceText == null -> R.id.advice
                rootView == null -> R.id.rootView
                else -> null
            }
            // missingId is non-null here, because at least one branch of the when matched.
            val name = view.resources.getResourceName(missingId!!)
            throw NullPointerException(
                "Missing required view with ID: $name"
            )
        }

        // The cast throws if the layout root is not a MaterialCardView.
        binding = SuggestionCardBinding(view as MaterialCardView, card, icon)


        elevation = 0f

        // The radius and stroke width apply to this outer card, while setHighlighted colours
        // binding.card's stroke.
        radius = resources.getDimension(R.dimen.card_radius)
        setStrokeWidth(1)
        setHighlighted(false)

    }

    public fun setHighlighted(isHighlighted: Boolean) {
        if (isHighlighted) {
            binding.icon.visibility = View.VISIBLE
            val highlightedColor = ContextCompat.getColor(
                context, R.color.colorSuggestionCardHighlighted
            )
            binding.card.setStrokeColor(highlightedColor)
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift when
            // highlighting toggles.
            binding.icon.visibility = View.INVISIBLE
            val notHighlightedColor = ContextCompat.getColor(
                context, R.color.colorSuggestionCardNotHighlighted
            )
            binding.card.setStrokeColor(notHighlightedColor)
        }
    }



    override fun setOnClickListener(listener: View.OnClickListener?) {
        // The listener goes to binding.card rather than this outer view, wrapped in
        // ClickDispatcher with 25 as its second argument. A null listener is wrapped as well.
        binding.card.setOnClickListener(ClickDispatcher(listener, 25))
    }

    companion object {
        @JvmField
        val defaultValue = 0
    }

}
