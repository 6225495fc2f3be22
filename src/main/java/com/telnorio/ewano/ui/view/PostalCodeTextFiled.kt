/*
 * Turns the base text field into a numeric postal-code input whose keyboard action moves to the
 * next field. Its length cap comes from a layout attribute. bindText only sets or clears the
 * error, based on AppDownloader.isValid, and publishes no value.
 */
package com.telnorio.ewano.ui.view

import android.content.Context
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import app.di.InputLayoutStyleables
import app.text.spans.TextInputView
import app.ui.dialog.AppDownloader

class PostalCodeTextFiled(val viewContext: Context, attrs: AttributeSet) : TextInputView(viewContext, attrs) {

    init {

        textInput.inputType = InputType.TYPE_CLASS_NUMBER
        setPersianDigitsInput()
        textInput.imeOptions = EditorInfo.IME_ACTION_NEXT
        viewContext.obtainStyledAttributes(attrs, InputLayoutStyleables.postalCodeAttrs, 0, 0).apply {
            val hint = getString(0)
            setHintText(hint)
            // The attribute at index 1 sets the cap and defaults to 10 when it is absent.
            val maxLength = getInt(1, 10)
            setMaxLength(maxLength)
            isValueSet = getBoolean(2, false)
            recycle()
        }

    }

    private fun setMaxLength(maxLength: Int) {
        // This replaces every filter on the field with this single length limit.
        textInput.filters = arrayOf<InputFilter>(LengthFilter(maxLength))
    }

    override fun bindText(text: String) {
        if (!AppDownloader.isValid(text)) {
            // An invalid code shows this error, and a valid one clears it with "".
            setError(viewContext.getString(2132018324))
        } else {
            setError("")
        }

    }

    fun setText(value :String){
        textInput.setText(value)
    }
}
