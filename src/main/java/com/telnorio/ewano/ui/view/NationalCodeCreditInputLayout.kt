/*
 * A number field for a ten-digit national code. It publishes a valid code through editTextLiveData
 * and an empty string otherwise, showing a length or validity error through setError. Hint and
 * starting isValueSet come from XML.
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

class NationalCodeCreditInputLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet)
    : TextInputView(context, attrs) {

    private val mutableValue = MutableLiveData<String>()

    val editTextLiveData: LiveData<String> = mutableValue

    /**
     * setWrongNationalCodeMessage replaces both messages together, after which short input and
     * invalid input show the same text.
     */
    private var invalidCodeErrorRes = 2132018747
    private var lengthErrorRes = 2132018135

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

        // 1 to 9 digits fail on length before validation runs. For example, "12345" posts "" and
        // shows the length error. Empty text skips this check and goes to
        // IranValidationUtils.isValidNationalCode.
        if (text.length > 0 && text.length < 10) {
            mutableValue.setValue("")
            isValueSet = true
            setError(context.getString(lengthErrorRes))
            return
        }
        if (IranValidationUtils.isValidNationalCode(text)) {
            mutableValue.setValue(text)
            isValueSet = true
            setError("")
        } else {
            setError(context.getString(invalidCodeErrorRes))
            mutableValue.setValue("")

            isValueSet = true
        }
    }


    fun setWrongNationalCodeMessage(resId: Int) {
        lengthErrorRes = resId
        invalidCodeErrorRes = resId
    }

}
