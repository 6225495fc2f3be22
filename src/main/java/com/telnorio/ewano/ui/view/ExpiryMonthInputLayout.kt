/*
 * A two-character numeric month field using Persian-digit input. bindText marks it entered and
 * accepts only a complete two-character value between 01 and 12. Anything shorter, including empty
 * text, shows the invalid-month message.
 */
package com.telnorio.ewano.ui.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import com.telnorio.ewano.R
import app.di.InputLayoutStyleables
import app.text.spans.TextInputView

class ExpiryMonthInputLayout(viewContext: Context, attrs: AttributeSet) :
    TextInputView(viewContext, attrs) {

    /**
     * This value serves both as the length filter and as the completeness test in bindText.
     */
    val MAX_LENGTH = 2

    init {
        textInput.apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            filters =
                arrayOf(
                    InputFilter.LengthFilter(MAX_LENGTH)
                )
        }
        setPersianDigitsInput()
        inputLayout.isErrorEnabled = false

        // expiryInput index 0 gives the hint and index 2 gives isValueSet. Index 1 is not read
        // here.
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
        // "05" and "12" pass. "00", "13" and non-numeric pairs fail, because a null result from
        // toIntOrNull lies outside 1..12.
        if (text.length == MAX_LENGTH) {
            // A valid month is 01 to 12.
            val errorString =
                if (text.toIntOrNull() in 1..12) ""
                else context.getString(R.string.invalid_month_entered)


            // This is always true here, since the text has two characters.
            isValueSet = text.isNotEmpty()
            setError(errorString)
        } else {
            // A short entry such as "5", or an empty field, still sets isValueSet true.
            isValueSet = true
            setError(context.getString(R.string.invalid_month_entered))
        }

    }


}
