/*
 * Provides a numeric amount field with digit grouping, Persian digits and a 10-character cap. It
 * publishes a pair of the raw text and the formatted Persian-digit amount through amountLiveData.
 * bindText drops a leading zero and emits an empty pair for empty or one-character input, and the
 * formatted pair otherwise. A lone "0" hides the error by clearing errorText and disabling the
 * layout's error display.
 */
package com.telnorio.ewano.ui.view

import app.ui.dialog.DateUtils
import app.ui.dialog.DigitGroupingWatcher
import app.ui.dialog.RecyclerViewUtils
import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telnorio.ewano.R
import app.text.spans.TextInputView

class CashOutAmountInputLayout : TextInputView {

    private val amountMutableLiveData = MutableLiveData<Pair<String, String>>()
    val amountLiveData: LiveData<Pair<String, String>> = amountMutableLiveData

    constructor(viewContext: Context, attrs: AttributeSet) : super(viewContext, attrs) {
        with(textInput) {
            setPersianDigitsInput()
            addTextChangedListener(DigitGroupingWatcher())
            inputType = InputType.TYPE_CLASS_NUMBER
            textInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
        }

        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.InputLayout, 0, 0)

        typedArray.apply {
            setHintText(getString(R.styleable.InputLayout_hintText))
            isValueSet = getBoolean(R.styleable.InputLayout_valueIsSet, false)

            recycle()
        }
    }

    override fun bindText(text: String) {
        // A leading zero is dropped by rewriting the field, so "012" becomes "12".
        if (text.toString().isNotEmpty() && text.toString().startsWith("0")) {
            if (text.toString().isNotEmpty()) {
                textInput.setText(text.toString().substring(1))
            } else {
                textInput.setText("")
            }
        }

        // Exactly "0" clears the field and returns without emitting, so amountLiveData keeps its
        // previous pair.
        if (text.length == 1 && text.startsWith("0")) {
            textInput.text?.clear()
            errorText.text = ""
            inputLayout.isErrorEnabled = false
            isValueSet = false
            return
        }

        if (text.isEmpty()) {
            setError("")
            amountMutableLiveData.setValue(Pair("", ""))
            isValueSet = false
            return
        }
        isValueSet = true
        // Read from textInput after the rewrite above rather than taken from text; a single
        // character is too short and yields an empty pair.
        val amount = textInput.text?.toString()
        if (amount?.length!! < 2) {
            amountMutableLiveData.setValue(Pair("", ""))
            return
        }
        // The first element is the stored field text; the second formats it with
        // RecyclerViewUtils.formatAmount and converts its digits to Persian.
        amountMutableLiveData.setValue(
            Pair(
                amount ?: "",
                DateUtils.toPersianDigits(
                    RecyclerViewUtils.formatAmount(context, amount?.toLong() ?: 0)
                )
            )
        )
    }

    // a method to set text in text input
    fun setText(string: String) {
        textInput.setText(string)
    }
}
