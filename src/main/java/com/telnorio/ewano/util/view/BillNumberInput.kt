/*
 * A digits-only input for bill numbers that publishes accepted text through billNumberLiveData and
 * an empty string otherwise. init sets a numeric input type, caps the text at 13 characters, turns
 * on Persian digit input, and reads the hint and isValueSet from the textInputView attributes.
 * bindText receives the entered text and decides the published value and the error from its
 * length.
 */
package com.telnorio.ewano.util.view

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.di.InputLayoutStyleables
import app.text.spans.TextInputView

class BillNumberInput(viewContext: Context, attrs: AttributeSet) :
    TextInputView(viewContext, attrs) {

    /**
     * This is the lower bound of the accepted length. The upper bound of 13 matches the length
     * filter in init. If minLength is set above 13, every text falls into the error branch.
     */
    var minLength = 6
    private val billNumberSource =
        MutableLiveData<String>()
    var incorrectLengthErrorMessage = "شماره قبض وارد شده معتبر نیست"

    val billNumberLiveData: LiveData<String> get() = billNumberSource

    init {
        textInput.inputType = android.text.InputType.TYPE_CLASS_NUMBER
        textInput.filters = arrayOf(InputFilter.LengthFilter(13))
        inputLayout.isErrorEnabled = false
        setPersianDigitsInput()

        // Index 0 of the styleable is read as the hint and index 1 as isValueSet. The array is
        // recycled once both are read.
        val a = context.obtainStyledAttributes(
            attrs,
            InputLayoutStyleables.textInputView, 0, 0
        )

        setHintText(a.getString(0))
        isValueSet = a.getBoolean(1, false)
        a.recycle()
    }

    public override fun bindText(text: String) {
        when (text.length) {
            in minLength..13 -> {
                // Weighted sum over every digit except the last. The digits are taken from the
                // right with weights 2,3,4,5,6,7 repeating. For "1234560", the digits 6,5,4,3,2,1
                // give 12+15+16+15+12+7 = 77.
                val sum = text
                    .dropLast(1) // drop the check digit
                    .toCharArray() // get all digits one by one
                    .map { it.toString().toInt() } // convert digit of type Char to Int
                    .reversed() // reverse the order of digits
                    .mapIndexed { index, char ->
                        char * ((index % 6) + 2)
                    } // weight each digit, cycling from 2 to 7
                    .sum()
                val lastDigit = text.takeLast(1).toInt()
                val r = sum % 11
                // A remainder of 0 or 1 expects check digit 0, and any other r expects 11 - r. For
                // example, 77 % 11 = 0 expects 0, and r = 4 expects 7.
                val value = if (r == 0 || r == 1) 0 else 11 - r
                if (lastDigit == value) {
                    setError("")
                    billNumberSource.setValue(text)
                } else {
                    // Whether the check digit matches or not, a text with an in-range length is
                    // published and the error is cleared.
                    if (text.length in minLength..13) {
                        setError("")
                        billNumberSource.setValue(text)
                    } else {
                        setError(incorrectLengthErrorMessage)
                        billNumberSource.setValue("")
                    }
                }
            }
            else -> {
                // An out-of-range length shows incorrectLengthErrorMessage and publishes an empty
                // string, so observers see no bill number.
                if (text.length in minLength..13) {
                    setError("")
                    billNumberSource.setValue(text)
                } else {
                    setError(incorrectLengthErrorMessage)
                    billNumberSource.setValue("")
                }
            }
        }
    }

    /**
     * Replaces the out-of-range message. The new message is used from the next bindText onward.
     */
    fun setErrorForIncorrectLength(errorMessage: String) {
        this.incorrectLengthErrorMessage = errorMessage
    }

    fun setText(text: String) {
        textInput.setText(text)
    }
}
