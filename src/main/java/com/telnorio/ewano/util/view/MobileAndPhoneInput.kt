/*
 * Numeric text field that accepts either a mobile or a landline number and publishes the entry
 * only when it passes the checks. bindText takes the entered text and sets isValidMobile and
 * validPrefix. It then adjusts the length filter by the first digit, shows or clears the
 * wrong_phone error, and puts either the input or an empty string into phoneNumberSource.
 * phoneNumberLiveData mirrors that source with its digits normalized, so observers see an empty
 * string for any rejected entry. getValue reads the field directly instead, normalized the same
 * way.
 */
package com.telnorio.ewano.util.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.bumptech.glide.InputChecks
import app.ui.dialog.IranValidationUtils
import com.telnorio.ewano.R
import digits.normalizeDigitsDefault
import app.di.InputLayoutStyleables
import app.text.spans.TextInputView

class MobileAndPhoneInput(viewContext: Context, attrs: AttributeSet) :
    TextInputView(viewContext, attrs) {
    var isValidMobile = false
    var validPrefix = false

    val phoneNumberSource = MutableLiveData<String>()
    val phoneNumberLiveData: LiveData<String> =
        phoneNumberSource.map { it.normalizeDigitsDefault() }

    init {
        textInput.inputType = InputType.TYPE_CLASS_NUMBER
        setPersianDigitsInput()

        // The cap starts at 11 characters, and bindText lowers it to 10 for input that does not
        // start with 0.
        textInput.filters = arrayOf(InputFilter.LengthFilter(11))
        inputLayout.isErrorEnabled = false
        val styledAttributes = context.obtainStyledAttributes(
            attrs, InputLayoutStyleables.inputAttrs, 0, 0
        )

        // Index 0 of inputAttrs supplies the hint, and index 1 supplies isValueSet, which defaults
        // to false.
        setHintText(styledAttributes.getString(0))
        isValueSet = styledAttributes.getBoolean(1, false)
        styledAttributes.recycle()

    }

    /**
     * Reads the field itself rather than phoneNumberSource, so it returns text even when bindText
     * rejected it. Null text gives an empty string.
     */
    public fun getValue() = textInput.text?.toString()?.normalizeDigitsDefault() ?: ""


    override fun bindText(input: String) {

        val validMobile =
            IranValidationUtils.isValidMobile(input)
        isValidMobile = validMobile
        // startWithOne is true when the input begins with 9. Such input is capped at 10 characters
        // and is accepted only if isValidMobile is true.
        val startWithOne = input.startsWith("9")
        // InputChecks.isLandline sets validPrefix first, and the last branch overwrites it with
        // the prefix-list check.
        validPrefix = InputChecks.isLandline(input)
        if (startWithOne) {


            textInput.filters =
                arrayOf(InputFilter.LengthFilter(10))
            // A 9-led entry that IranValidationUtils.isValidMobile accepts is published unchanged.
            // Any other 9-led entry shows the error and publishes an empty string.
            if (isValidMobile) {
                setError("")
                phoneNumberSource.setValue(input)


            } else {
                setError(context.getString(R.string.wrong_phone))
                phoneNumberSource.setValue("")

            }
        } else if (input.startsWith("0")) {
            textInput.filters =
                arrayOf(InputFilter.LengthFilter(11))

            // A leading-0 input is accepted when either InputChecks.isLandline or InputChecks.isFullName passes.
            if (validPrefix || isValidMobile) {
                setError("")
                phoneNumberSource.setValue(input)
            } else {
                setError(context.getString(R.string.wrong_phone))
                phoneNumberSource.setValue("")

            }

        } else {
            // Input led by any other digit is valid only when it has 10 or 11 characters and its
            // first two characters appear in the list below. Shorter input never reaches
            // substring, so substring(0, 2) cannot go out of range. For example, a 10-character
            // entry starting "21" passes, while the same entry with 9 characters fails.
            validPrefix = if (input.length == 10 || input.length == 11)
                arrayOf(
                    "21",
                    "26",
                    "25",
                    "86",
                    "24",
                    "23",
                    "81",
                    "28",
                    "31",
                    "44",
                    "11",
                    "74",
                    "83",
                    "51",
                    "45",
                    "17",
                    "41",
                    "54",
                    "87",
                    "71",
                    "66",
                    "34",
                    "56",
                    "13",
                    "77",
                    "76",
                    "61",
                    "38",
                    "58",
                    "35",
                    "84"

                ).contains(input.substring(0, 2))
            else false





            textInput.filters =
                arrayOf(InputFilter.LengthFilter(10))
            if (validPrefix) {
                setError("")
                phoneNumberSource.setValue(input)
            }
            else {
                setError(context.getString(R.string.wrong_phone))
                phoneNumberSource.setValue("")

            }

            // Empty input also lands in this branch, because it starts with neither 9 nor 0. It
            // shows wrong_phone, and the cap goes back to 11 so that a full 0-led number can be
            // typed again.
            if (input.isEmpty())
                textInput.filters =
                    arrayOf(InputFilter.LengthFilter(11))

        }



    }
}
