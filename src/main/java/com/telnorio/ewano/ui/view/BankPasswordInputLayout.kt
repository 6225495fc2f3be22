/*
 * Provides a numeric password field whose maximum length comes from the maxLength attribute, 16
 * when absent, and shows an error while fewer than three characters are entered.
 */
package com.telnorio.ewano.ui.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import com.telnorio.ewano.R
import app.text.spans.TextInputView

class BankPasswordInputLayout(val viewContext: Context, attrs: AttributeSet) :
    TextInputView(viewContext, attrs) {

    /**
     * When non-empty, replaces the invalid_card_cvv string as the error message.
     */
    var invalidCvv2Input: String = ""

    init {
        with(textInput) {
            inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        }
        setPersianDigitsInput()

        val typedArray =
            viewContext.obtainStyledAttributes(attrs, R.styleable.BankPasswordInputLayout, 0, 0)

        typedArray.apply {
            setHintText(getString(R.styleable.BankPasswordInputLayout_hintText))
            isValueSet = getBoolean(R.styleable.BankPasswordInputLayout_valueIsSet, false)

            val maxLength =
                getInt(R.styleable.BankPasswordInputLayout_maxLength, 16)

            setMaxLength(maxLength)
            recycle()
        }
    }

    private fun setMaxLength(max: Int) {
        with(textInput) {
            filters = arrayOf(InputFilter.LengthFilter(max))
        }
    }

    override fun bindText(text: String) {
        // The length is read from textInput rather than from the text parameter, and an empty
        // field also counts as too short. Nothing is published from here; only the error changes.
        val error = if (textInput.text.toString().length < 3) {
            invalidCvv2Input.ifEmpty {
                viewContext.getString(R.string.invalid_card_cvv)
            }
        } else ""

        setError(error)
    }

    fun setText(value: String) {
        textInput.setText(value)
    }

}
