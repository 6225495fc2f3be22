/*
 * Builds an input-style row with a title, a bank logo, an icon and a divider, inflated from
 * button_input_generate directly into this LinearLayout. The constructor reads
 * InputButtonViewState. showLine drives both the divider and, through applyState, the bank logo,
 * while initialState picks the active or inactive style. Callers can restyle with applyState, set
 * the title and logo, or take the logo and divider views to change them directly.
 */
package com.telnorio.ewano.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telnorio.ewano.R
import androidx.core.content.ContextCompat

class InputButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {

    private val titleView: TextView
    private val bankLogoView: ImageView
    private val iconView: ImageView
    private val divider: View

    init {
        // attachToRoot is true, so the inflated children become part of this view; the
        // findViewById calls below rely on that.
        LayoutInflater.from(context).inflate(R.layout.button_input_generate, this, true)

        // Each lookup is asserted non-null, so a layout missing any of these ids throws during
        // construction.
        titleView = findViewById(R.id.title)!!
        bankLogoView = findViewById(R.id.ivBankLogo)!!
        iconView = findViewById(R.id.icon)!!
        divider = findViewById(R.id.divider)!!

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.InputButtonViewState)

        if (!attributes.getBoolean(R.styleable.InputButtonViewState_showLine, false)) {
            divider.visibility = GONE
        } else {
            divider.visibility = VISIBLE
        }
        // showLine is passed as the second argument, so at construction the bank logo appears
        // exactly when the divider does.
        applyState(
            attributes.getBoolean(R.styleable.InputButtonViewState_initialState, true),
            attributes.getBoolean(R.styleable.InputButtonViewState_showLine, false)
        )
        attributes.recycle()
    }

    companion object {
        const val initialState = 0
    }

    // Method to apply the initial state of the button
    fun applyState(isActive: Boolean, showBankLogo: Boolean) {

        // Only the inactive branch sets the title color. The active branch leaves whatever color
        // the title already has, so after an inactive call the title stays dark_green.
        if (isActive) {
            // Active state styling
            setBackgroundResource(R.drawable.border_rounded_16_second_background)
            iconView.setColorFilter(ContextCompat.getColor(context, R.color.outline_button))
        } else {
            // Inactive state styling
            setBackgroundResource(R.drawable.border_rounded_16_gray)
            titleView.setTextColor(ContextCompat.getColor(context, R.color.dark_green))
            iconView.setColorFilter(ContextCompat.getColor(context, R.color.dark_green))
        }

        // Show or hide the bank logo
        bankLogoView.visibility = if (showBankLogo) VISIBLE else GONE
    }

    // Method to get the ImageView representing the bank logo
    fun getBankLogo(): ImageView {
        // This returns the view itself, so callers can change its image or visibility without
        // going through applyState.
        return bankLogoView
    }
    /**
     * This returns the divider view itself, so callers can change its visibility after the
     * constructor has set it from showLine.
     */
    fun getDivider(): View {
        return divider
    }

    // Method to set the bank logo resource
    fun setBankLogoResource(resourceId: Int) {
        // This sets only the image; whether the logo is visible is still decided by applyState.
        bankLogoView.setImageResource(resourceId)
    }

    // Method to set the text of the button
    fun setText(name: String) {
        titleView.text = name
    }
}
