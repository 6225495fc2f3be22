/*
 * A number field for a ten-digit national code that publishes every non-empty entry through
 * editTextLiveData, valid or not, and sets an error only for invalid codes. Unlike
 * NationalCodeCreditInputLayout, invalid text is still published, so callers use isValid to tell
 * the two apart.
 */
package com.telnorio.ewano.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.di.InputLayoutStyleables
import app.text.spans.TextInputView
import app.ui.dialog.IranValidationUtils

class NationalCodeInputLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet)
    : TextInputView(context, attrs) {

    private val mutableValue = MutableLiveData<String>()

    val editTextLiveData: LiveData<String> = mutableValue

    init {
        textInput.apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            filters = arrayOf(InputFilter.LengthFilter(10))
        }

        setPersianDigitsInput()

        // disable the error state of the input layout
        inputLayout.isErrorEnabled = false


        val ta: TypedArray = context.obtainStyledAttributes(
            attrs,
            InputLayoutStyleables.inputLayout,
            0,
            0
        )

        val hintText = ta.getString(0)
        this.setHintText(hintText)

        val isValue = ta.getBoolean(1, false)
        isValueSet = isValue

        ta.recycle()
    }

    fun getValue(): String {
        return this.textValue
    }

    override fun bindText(text: String) {

        // Empty input clears the error and sets isValueSet to false, the only path here that does.
        // By contrast, "12345" reaches validation and is posted together with an error.
        if (text.isEmpty()) {
            mutableValue.setValue("")
            isValueSet = false
            setError("")
            return
        }
        if (IranValidationUtils.isValidNationalCode(text)) {
            mutableValue.setValue(text)
            isValueSet = true
            setError("")
        } else {
            setError(context.getString(2132018133))
            mutableValue.setValue(text)

            isValueSet = true
        }
    }

    /**
     * Shows the caller's text through the same setError used for validation, so the next bindText
     * call replaces it.
     */
    fun setCustomError(errorMessage: String) {
        setError(errorMessage)
    }

    /** Whether the field holds a valid national code. */
    fun isValid(): Boolean = IranValidationUtils.isValidNationalCode(textValue)
}
