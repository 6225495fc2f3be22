/*
 * Numeric text field for a mobile number only. It publishes the number on phoneNumberSource once
 * the entry is complete and IranValidationUtils.isValidMobile accepts it, and publishes an empty
 * string otherwise. bindText branches on the first digit: a leading 9 allows 10 digits and
 * publishes the input unchanged, while a leading 0 allows 11 digits and publishes it without the
 * 0. Both forms therefore reach observers as the same 10 digits, and any other first digit is
 * rejected. phoneNumberLiveData adds digit normalization, wrongPhoneNumber chooses the error text,
 * and setText feeds a number in from outside.
 */
package com.telnorio.ewano.util.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.ui.dialog.IranValidationUtils
import com.telnorio.ewano.R
import app.ui.dialog.DigitsOnlyLengthFilter
import digits.normalizeDigitsDefault
import app.di.InputLayoutStyleables
import app.text.spans.TextInputView

class MobileInputLayout(viewContext: Context, attrs: AttributeSet) :
    TextInputView(viewContext, attrs) {
    var isValidMobile = false

    val phoneNumberSource = MutableLiveData<String>()
    val phoneNumberLiveData: LiveData<String> =
        phoneNumberSource.map { it.normalizeDigitsDefault() }

    val maxLength = MOBILE_LENGTH
    var wrongPhoneNumber = R.string.wrong_phone

    init {
        textInput.inputType = InputType.TYPE_CLASS_NUMBER
        // The filter allows 11 digits until bindText changes it by the first digit.
        textInput.filters = arrayOf(DigitsOnlyLengthFilter(maxLength))
        inputLayout.isErrorEnabled = false
        setPersianDigitsInput()
        val styledAttributes = context.obtainStyledAttributes(
            attrs,
            InputLayoutStyleables.inputAttrs, 0, 0
        )
        setHintText(styledAttributes.getString(0))
        isValueSet = styledAttributes.getBoolean(1, false)

        styledAttributes.recycle()

    }


    override fun bindText(input: String) {

        // Once any text arrives, isValueSet stays true, even if the field is cleared later.
        if (input.isNotEmpty()) isValueSet = true

        val validMobile =
            IranValidationUtils.isValidMobile(input)
        isValidMobile = validMobile
        val startWithOne = input.startsWith("9")
        if (startWithOne) {
            // The error is cleared up front for a leading 9, so a partly typed number shows none.
            // Only a valid entry of length 10 is published.
            setError("")
            textInput.filters = arrayOf(DigitsOnlyLengthFilter(LENGTH_NINE))

            if (isValidMobile) {
                if (input.length == LENGTH_NINE) {
                    inputLayout.error = ""
                    phoneNumberSource.setValue(input)
                } else phoneNumberSource.setValue("")
            } else {
                phoneNumberSource.setValue("")

            }

        } else if (input.startsWith("0")) {
            textInput.filters = arrayOf(DigitsOnlyLengthFilter(maxLength))
            if (isValidMobile) {
                if (input.length == MOBILE_LENGTH) {
                    setError("")
                    // For example, an 11-character valid entry starting "09" is published as its
                    // last 10 characters.
                    val phoneSourceInput =
                        input.substring(phoneNumberStartIndex)
                    phoneNumberSource.setValue(phoneSourceInput)
                } else phoneNumberSource.setValue("")

            } else {
                // A lone "0" returns before touching the error or the source, so the previously
                // published value stays.
                if (input.length == phoneNumberOne) return
                // An incomplete or invalid entry starting "09" shows no error while it is typed.
                // Any other 0-led entry shows wrongPhoneNumber.
                if (input.startsWith("09")) {
                    setError("")
                } else {
                    setError(context.getString(wrongPhoneNumber))
                }
                phoneNumberSource.setValue("")


            }
        } else {
            // Empty input also reaches this branch, so clearing the field shows the error.
            textInput.filters = arrayOf(DigitsOnlyLengthFilter(maxLength))
            setError(context.getString(wrongPhoneNumber))
            phoneNumberSource.setValue("")

        }


    }


    companion object {
        private const val MOBILE_LENGTH = 11
        private const val phoneNumberStartIndex = 1
        private const val LENGTH_NINE = 10
        private const val phoneNumberOne = 1
    }

    /**
     * Takes a string resource id, which is read the next time bindText shows the error.
     */
    fun setWrongPhoneNumberMessage(newWrongRes: Int) {
       wrongPhoneNumber =  newWrongRes
    }

    /** Puts [text] in the field (a picked contact's number); bindText then checks and publishes it. */
    fun setText(text: String) {
        textInput.setText(text)
    }

}
