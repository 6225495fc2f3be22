/*
 * A numeric password field using Persian-digit input, whose maximum length comes from the layout
 * attributes with a default of 16. bindText shows an error message whenever the field's text is
 * shorter than five characters.
 */
package com.telnorio.ewano.ui.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import com.telnorio.ewano.R
import app.di.InputLayoutStyleables
import app.text.spans.TextInputView

class DynamicPasswordInputLayout(val viewContext: Context, attrs: AttributeSet) :
    TextInputView(viewContext, attrs) {

    init {
        // The password variation masks the typed digits.
        textInput.inputType = InputType.TYPE_CLASS_NUMBER or
                InputType.TYPE_NUMBER_VARIATION_PASSWORD
        setPersianDigitsInput()
        viewContext.obtainStyledAttributes(
            attrs,
            InputLayoutStyleables.passwordInput,
            0,
            0,
        ).apply {
            // passwordInput index 0 gives the hint, index 1 the maximum length (default 16), and
            // index 2 the starting isValueSet.
            setHintText(getString(0))
            isValueSet = getBoolean(2, false)
            setMaxLength(getInt(1, 16))
        }.recycle()
    }

    private fun setMaxLength(max: Int) {
        // This replaces every existing filter with the single length filter.
        textInput.filters = arrayOf(
            InputFilter.LengthFilter(max)
        )
    }

    override fun bindText(text: String) {
        // The check uses textValue rather than the parameter. "1234" shows the error; "12345" sets
        // an empty error string.
        val errorString =
            if (textValue.length < 5) viewContext.getString(R.string.str_dynamic_password_error)
            else ""
        setError(errorString)
    }


    fun setText(value: String) {
        textInput.setText(value)
    }
}
