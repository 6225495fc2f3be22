/*
 * A two-character numeric year field using Persian-digit input. bindText checks only length: any
 * two characters clear the error, and anything shorter shows the invalid-year message. isValueSet
 * is set true in both cases.
 */
package com.telnorio.ewano.ui.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import com.telnorio.ewano.R
import app.di.InputLayoutStyleables
import app.text.spans.TextInputView

class ExpiryYearInputLayout(viewContext: Context, attrs: AttributeSet) :
    TextInputView(viewContext, attrs) {

    /**
     * This is assigned at the top of init, before the length filter reads it.
     */
    val MAX_LENGTH: Int
    init {
        MAX_LENGTH = 2

        textInput.apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            filters =
                arrayOf(
                    InputFilter.LengthFilter(MAX_LENGTH)
                )
        }
        setPersianDigitsInput()
        inputLayout.isErrorEnabled = false

        // expiryInput index 0 gives the hint and index 2 gives the starting isValueSet.
        context.obtainStyledAttributes(
            attrs,
            InputLayoutStyleables.expiryInput,
            0,
            0,
        ).apply {
            setHintText(getString(0))
            isValueSet = getBoolean(2, false)
        }.recycle()
    }

    override fun bindText(text: String) {
        // No range check is made, so "00" and "99" are both accepted.
        if (text.length == MAX_LENGTH) {
            isValueSet = true
            setError("")
        } else {
            // Even empty text sets isValueSet true and shows the error.
            isValueSet = true
            setError(context.getString(R.string.invalid_year_entered))
        }
    }
}
