/*
 * A numeric amount field with live digit grouping and Persian-digit input, limited to 10
 * characters, that publishes each accepted amount through amountLiveData. bindText strips a
 * leading zero by rewriting the field, then reads the field's current text. If that text has two
 * or more characters, it publishes the raw digits together with a formatted Persian-digit version.
 */
package com.telnorio.ewano.ui.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.di.InputLayoutStyleables
import app.text.spans.TextInputView
import app.ui.dialog.DateUtils
import app.ui.dialog.DigitGroupingWatcher
import app.ui.dialog.RecyclerViewUtils

class ChargeAmountInputLayout(viewContext: Context, attrs: AttributeSet) :
    TextInputView(viewContext, attrs) {
    override val TAG = ChargeAmountInputLayout::class.java.simpleName

    /**
     * The pair's first value is the field's raw text and its second is the formatted Persian-digit
     * amount. An empty pair is published when there is no usable amount.
     */
    private val mutableAmount: MutableLiveData<Pair<String, String>?> = MutableLiveData()
    val amountLiveData: LiveData<Pair<String, String>?> = mutableAmount

    init {
        textInput.apply {
            addTextChangedListener(DigitGroupingWatcher())
            inputType = InputType.TYPE_CLASS_NUMBER
            setPersianDigitsInput()
            // The 10-character limit applies to everything in the field, including any characters
            // the grouping watcher adds.
            filters =
                arrayOf(
                    InputFilter.LengthFilter(10)
                )
        }
        // simpleInput index 0 gives the hint and index 1 gives the starting isValueSet, which
        // defaults to false. The array is recycled once both are read.
        context.obtainStyledAttributes(
            attrs,
            InputLayoutStyleables.simpleInput,
            0,
            0,
        ).apply {
            setHintText(getString(0))
            isValueSet = getBoolean(1, false)
        }.recycle()
    }

    override fun bindText(text: String)  {
        // For example, "0123" is rewritten as "123". The parameter keeps the original value for
        // the checks below.
        if (text.toString().isNotEmpty() && text.startsWith("0")) {
            if (text.isNotEmpty()) {
                textInput.setText(text.substring(1))
            } else {
                textInput.setText("")
            }
        }

        // A lone "0" is cleared and no amount is published here.
        if (text.length == 1 && text.startsWith("0")) {
            textInput.text?.clear()
            isValueSet = false
            return@bindText


        } else if (text.isEmpty()) {
            setError("")
            mutableAmount.setValue(Pair("", ""))
            isValueSet = false
            return@bindText
        }
        // Anything else counts as entered, even text shorter than two characters.
        isValueSet = true
        // Read from the field rather than the parameter, so a stripped leading zero is already
        // gone. "0123" yields "123".
        val amountString:String? = textInput.text?.toString()
        // A single character such as "7" publishes an empty pair instead of an amount.
        if (amountString?.count() !! <2){
            mutableAmount.setValue(Pair("" , ""))
            return@bindText
        }
        val persianAmountString = DateUtils.toPersianDigits(
            RecyclerViewUtils.formatAmount(
                context,
                (amountString?: "0").toLong()
            )
        )
        mutableAmount.setValue(Pair(amountString?: "", persianAmountString))
    }

    fun setText(string: String) {
        textInput.setText(string)
    }
}
