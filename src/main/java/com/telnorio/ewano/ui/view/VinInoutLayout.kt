/*
 * Text field for a 17-character VIN that shows an error until the field holds 17 characters.
 * Styled attributes set the hint, whether the field starts marked as set, and whether the keyboard
 * is numeric.
 */
package com.telnorio.ewano.ui.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.core.content.res.use
import com.telnorio.ewano.R
import app.text.spans.TextInputView

class VinInoutLayout
    @JvmOverloads
    constructor(
        val viewContext: Context,
        attrs: AttributeSet,
    ) : TextInputView(viewContext, attrs) {
        init {
            // The text input type set here is replaced by setNumberInputType once the attributes
            // below are read.
            textInput.inputType = InputType.TYPE_CLASS_TEXT
            textInput.filters = arrayOf(InputFilter.LengthFilter(17))
            viewContext.obtainStyledAttributes(
                attrs,
                R.styleable.VinInoutLayout,
                0,
                0,
            ).use { styleable ->
                setHintText(styleable.getString(0))
                isValueSet = styleable.getBoolean(2, false)
                val isNumericInputType = styleable.getBoolean(1, false)
                setNumberInputType(isNumericInputType)
            }
        }

        private fun setMaxLength(value: Int) {
            textInput.filters = arrayOf(InputFilter.LengthFilter(value))
        }

        private fun setNumberInputType(isNumericInputType: Boolean) {
            textInput.inputType =
                if (!isNumericInputType) {
                    InputType.TYPE_CLASS_TEXT
                } else {
                    InputType.TYPE_CLASS_NUMBER
                }
        }

        override fun bindText(text: String) {
            // The text argument is ignored and textValue from the base class is checked instead,
            // so 16 characters show input_vin_err, and 17 characters clear it with an empty
            // string.
            setError(if (textValue.length < 17) viewContext.getString(R.string.input_vin_err) else "")
        }

        fun setText(value: String) = textInput.setText(value)
    }
