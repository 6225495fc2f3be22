/*
 * Sets up a plain-text field capped at 30 characters and switches it to digit-only input when the
 * layout attribute at index 1 is true. Every text given to bindText is republished unchanged
 * through editTextLiveData.
 */
package com.telnorio.ewano.ui.view

import android.content.Context
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.di.InputLayoutStyleables
import app.text.spans.TextInputView

class NormalInputLayout(context: Context, attrs: AttributeSet) : TextInputView(context, attrs) {

    private val textSource = MutableLiveData<String>()
    val editTextLiveData: LiveData<String> = textSource

    init {
        textInput.inputType = InputType.TYPE_CLASS_TEXT
        textInput.filters = arrayOf<InputFilter>(LengthFilter(30))
        context.obtainStyledAttributes(attrs, InputLayoutStyleables.normalInputAttrs, 0, 0).apply {
            val hint = getString(0)
            setHintText(hint)
            isValueSet = getBoolean(2, false)
            // This runs after the filters are set, so a number field keeps the 30-character limit
            // and only its inputType changes.
            setNumberInputType(getBoolean(1, false))
            recycle()
        }
    }

    private fun setNumberInputType(isNumberInputType: Boolean) {
        if (isNumberInputType) {
            textInput.inputType = InputType.TYPE_CLASS_NUMBER
            setPersianDigitsInput()
        } else
            textInput.inputType = InputType.TYPE_CLASS_TEXT
    }

    /**
     * There is no validation here, so empty text is published as well.
     */
    override fun bindText(text: String) {
        textSource.value = text
    }

    /**
     * This writes straight to the field and does not touch textSource.
     */
    fun setText(text: String) {
        textInput.setText(text)
    }
}
