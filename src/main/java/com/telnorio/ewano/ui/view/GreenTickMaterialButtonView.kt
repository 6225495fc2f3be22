/*
 * Wraps a material button and a green tick icon inside a FrameLayout, configured from the
 * MaterialButtonViewAttrs XML attributes. Construction applies the selection style, then the label
 * text, then marks the button selected. Callers change the look later through
 * setGrayBackgroundStroke or setDisabledStyle. Each of these rewrites the stroke, background, tick
 * visibility and text color, so the last call wins.
 */
package com.telnorio.ewano.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.telnorio.ewano.databinding.ButtonIconBinding
import com.telnorio.ewano.R
import androidx.core.content.ContextCompat

class GreenTickMaterialButtonView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    private val binding: ButtonIconBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.button_icon, this, false)
        addView(view)
        binding = ButtonIconBinding.bind(view)
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.MaterialButtonViewAttrs, 0, 0)
        // isSelected defaults to true, so the tick shows unless the layout sets it to false.
        setGrayBackgroundStroke(typedArray.getBoolean(R.styleable.MaterialButtonViewAttrs_isSelected, true))
        // A missing buttonText attribute gives an empty label rather than null.
        setButtonText(typedArray.getString(R.styleable.MaterialButtonViewAttrs_buttonText) ?: "")
        // This sets the button's View selected state, which is separate from the isSelected
        // attribute. It is set to true whichever style was applied above.
        binding.button.isSelected = true
        typedArray.recycle()
    }

    fun setButtonText(title: String) {
        binding.button.text = title
    }

    /**
     * The listener is forwarded to the inner button as well, so taps on the button reach the same
     * handler as taps on this layout.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        binding.button.setOnClickListener(listener)
    }

    /**
     * Both branches set the text to green; only the stroke, background and tick visibility differ.
     * The tick is GONE when unselected.
     */
    fun setGrayBackgroundStroke(isSelected: Boolean) {
        if (isSelected) {
            binding.button.setStrokeColor(ContextCompat.getColorStateList(context, R.color.outline_button))
            binding.button.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_badge_color))
            binding.greenTick.visibility = VISIBLE
            binding.button.setTextColor(ContextCompat.getColor(context, R.color.green))
        } else {
            binding.button.setStrokeColor(ContextCompat.getColorStateList(context, R.color.secondary_color))
            binding.button.setBackgroundColor(ContextCompat.getColor(context, R.color.foreground_ocean))
            binding.greenTick.visibility = GONE
            binding.button.setTextColor(ContextCompat.getColor(context, R.color.green))
        }
    }

    /**
     * Unlike the unselected style, the tick becomes INVISIBLE, so it keeps its space, and the text
     * takes a color state list instead of a single color.
     */
    fun setDisabledStyle() {
        binding.button.setStrokeColor(ContextCompat.getColorStateList(context, R.color.secondary_color))
        binding.greenTick.visibility = INVISIBLE
        binding.button.setTextColor(ContextCompat.getColorStateList(context, R.color.color_state_text_color_disable))
        binding.button.setBackgroundColor(ContextCompat.getColor(context, R.color.foreground_ocean))
    }
}
