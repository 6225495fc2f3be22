/*
 * Provides a numeric amount field that groups digits as they are typed, shows Persian digits and
 * caps input at 10 characters. It publishes each accepted amount through amountLiveData. The base
 * view calls bindText with the current text. bindText drops a leading zero, resets state for empty
 * or lone-zero input, and otherwise emits a pair of the field text and its formatted Persian-digit
 * display. The hint and the initial isValueSet come from the InputLayout styled attributes.
 */
package com.telnorio.ewano.ui.view

import app.ui.dialog.DateUtils
import app.ui.dialog.DigitGroupingWatcher
import app.ui.dialog.RecyclerViewUtils
import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telnorio.ewano.R
import app.text.spans.TextInputView
import android.text.InputType

class AmountInputLayout(viewContext: Context, attrs: AttributeSet) : TextInputView(viewContext, attrs) {

    /**
     * The first element is the field text and the second the formatted display; both are empty
     * strings when there is no usable amount.
     */
    private val amountMutableLiveData = MutableLiveData<Pair<String, String>>()
    val amountLiveData: LiveData<Pair<String, String>> = amountMutableLiveData

    init {
        with(textInput) {
            addTextChangedListener(DigitGroupingWatcher())
            // The number class makes the keyboard offer digits only.
            inputType = InputType.TYPE_CLASS_NUMBER
        }
        setPersianDigitsInput()
        textInput.filters = arrayOf(InputFilter.LengthFilter(10))

        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.InputLayout, 0, 0)
        typedArray.apply {
            setHintText(getString(R.styleable.InputLayout_hintText))
            isValueSet = getBoolean(R.styleable.InputLayout_valueIsSet, false)
            recycle()
        }
    }

    override fun bindText(text: String) {

        // Remove a leading zero from the input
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
            isValueSet = false
            return
        }

        if (text.isEmpty()) {
            setError("")
            // Reset the LiveData to an empty pair
            amountMutableLiveData.setValue(Pair("", ""))
            isValueSet = false
            return
        }

        isValueSet = true

        // Read back from textInput rather than taken from text, so it reflects the leading-zero
        // removal above; typing "05" leaves "5", which is under two characters and emits an empty
        // pair.
        val amount = textInput.text?.toString()
        if (amount?.length!! < 2) {
            amountMutableLiveData.setValue(Pair("", ""))
            return
        }

        amountMutableLiveData.setValue(
            Pair(
                amount ?: "",
                DateUtils.toPersianDigits(
                    RecyclerViewUtils.formatAmount(
                        context,
                        amount?.toLong() ?: 0
                    )
                )
            )
        )
    }


    // a method to set text in text input
    fun setText(string: String) {
        textInput.setText(string)
    }
}
