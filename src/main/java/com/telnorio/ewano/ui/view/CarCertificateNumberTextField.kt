/*
 * Provides a numeric field for a certificate number, optionally masked as a password, and
 * publishes the number through editTextLiveData only once it is complete. The hint, initial
 * isValueSet, maximum length and password mode come from the CarCertificationTextField attributes.
 * While the entry is partial, bindText emits an empty string and shows the input_form_car_number
 * error; empty input clears the error instead.
 */
package com.telnorio.ewano.ui.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telnorio.ewano.R
import app.text.spans.TextInputView

class CarCertificateNumberTextField : TextInputView {

    val viewContext: Context

    /**
     * bindText measures completeness against this fixed 10, while the input filter uses the
     * maxLength attribute, whose local name shadows this field inside the typed-array block.
     */
    private val maxLength = 10

    private val editTextSource = MutableLiveData<String>()
    val editTextLiveData: LiveData<String> = editTextSource

    constructor(
        viewContext: Context,
        attrs: AttributeSet
    ) : super(viewContext, attrs) {
        this.viewContext = viewContext

        with(textInput) {
            inputType = InputType.TYPE_CLASS_NUMBER
            imeOptions = EditorInfo.IME_ACTION_NEXT
        }

        setPersianDigitsInput()

        val typedArray =
            viewContext.obtainStyledAttributes(attrs, R.styleable.CarCertificationTextField, 0, 0)

        typedArray.apply {
            setHintText(getString(R.styleable.CarCertificationTextField_hintText))
            isValueSet = getBoolean(R.styleable.CarCertificationTextField_valueIsSet, false)
            val maxLength =
                getInt(R.styleable.CarCertificationTextField_maxLength, 10)

            val passwordMode =
                getBoolean(R.styleable.CarCertificationTextField_passModeInputType, false)

            // Set max Length
            setMaxLength(maxLength)

            // Set input type
            setInputType(passwordMode)

            recycle()
        }
    }

    /**
     * Runs after the constructor's own inputType assignment, so the attribute decides the final
     * input type.
     */
    private fun setInputType(passwordMode: Boolean) {
        if (passwordMode) {
            textInput.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        } else {
            textInput.inputType = InputType.TYPE_CLASS_NUMBER
        }
    }

    private fun setMaxLength(max: Int) {
        val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(max))
        textInput.filters = filters
    }

    override fun bindText(text: String) {
        // Empty input is not an error: the value is cleared and isValueSet becomes false.
        if (text.isEmpty()) {
            editTextSource.setValue("")
            isValueSet = false
            setError("")
        } else if (text.isNotEmpty() && text.length < maxLength) {
            editTextSource.setValue("")
            val currentValue: String? = editTextSource.value
            isValueSet = true
            val error = context.getString(R.string.input_form_car_number)
            setError(error)
        } else if (text.length in 1..maxLength) {
            editTextSource.setValue(text)
            setError("")
            isValueSet = true
        }
    }

    // method to set text
    fun setText(value: String) {
        textInput.setText(value)
    }
}
