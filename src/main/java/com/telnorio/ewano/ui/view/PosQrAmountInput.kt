/*
 * Turns the base text field into an amount input of up to 10 digit characters with a
 * digit-grouping watcher attached. bindText drops a leading zero and checks the amount against
 * optional min and max bounds. It then publishes a pair: the field's raw text and a
 * display-formatted amount. Whenever the amount is empty, out of range or shorter than two
 * characters, the pair is ("", "").
 */
package com.telnorio.ewano.ui.view

import android.content.Context
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.di.InputLayoutStyleables
import app.text.spans.TextInputView
import app.ui.dialog.DateUtils
import app.ui.dialog.DigitGroupingWatcher
import app.ui.dialog.RecyclerViewUtils

class PosQrAmountInput(context: Context, attrs: AttributeSet) : TextInputView(context, attrs) {

    private val amountSource = MutableLiveData<Pair<String, String>>()
    val amountLiveData: LiveData<Pair<String, String>> = amountSource

    /**
     * A bound applies only when it is above zero, so 0 switches that bound off.
     */
    var minAmount = 0
    var maxAmount : Long = 0
    var minErrorText : String = ""
    var maxErrorText : String= ""
    init {
        textInput.addTextChangedListener(
            DigitGroupingWatcher()
        )
        textInput.inputType = InputType.TYPE_CLASS_NUMBER
        setPersianDigitsInput()
        textInput.filters = arrayOf<InputFilter>(LengthFilter(10))
        context.obtainStyledAttributes(attrs, InputLayoutStyleables.inputAttrs, 0, 0).apply {
            val hint = getString(0)
            setHintText(hint)
            isValueSet = getBoolean(1, false)
            recycle()
        }

    }

    override fun bindText(text: String) {
        var s = text.toString()
        // A leading zero is removed by rewriting the field, so "05" becomes "5".
        if (s.isNotEmpty() && s.startsWith("0")) {
            // Set the edittext without the first "0"
            if (s.length > 0) {
                textInput.setText(s.substring(1))
            } else {
                textInput.setText("")
            }
        }

        // A lone "0" clears the field and marks the value as unset.
        if (text.length == 1 && text.startsWith("0")) {
            textInput.text?.clear()
            isValueSet = false
        } else if (text.length == 0) {
            setError("")
            amountSource.value = Pair("", "")
            isValueSet = false
        } else if (text.toLong() < minAmount && minAmount> 0) {
            setError(minErrorText)
            amountSource.value = Pair("", "")
        } else if (text.toLong() > maxAmount && maxAmount > 0) {
            setError(maxErrorText)
            amountSource.value = Pair("", "")
        } else {
            isValueSet = true
            // The value is read back from the field rather than taken from the text parameter, so
            // it reflects any rewrite made above.
            val fullText = textInput.text?.toString()
            // A single-character amount publishes an empty pair and returns before the error is
            // cleared.
            if (fullText?.length!! < 2) {
                amountSource.value = Pair("", "")
                return
            }
            setError("")
            val sendingText = if (fullText != null) fullText else ""
            // The second half of the pair is built by parsing the field text as a Long, passing it
            // through convertDigits and then formatting it with formatAmount.
            val fullAmount = DateUtils.formatAmount(
                RecyclerViewUtils.convertDigits(
                    context,
                    (if (fullText != null) fullText else "0").toLong()
                )
            )
            amountSource.value = Pair(sendingText, fullAmount)
        }
    }

    fun setText(text : String){
        textInput.setText(
            text
        )
    }
}
