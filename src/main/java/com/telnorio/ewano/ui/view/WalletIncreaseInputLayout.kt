/*
 * Amount field for topping up a wallet that takes up to ten grouped digits and publishes the
 * amount as a raw and formatted pair through amountLiveData. bindText strips a leading zero and
 * treats a lone zero as no input. It also keeps isValueSet in step with whether the field holds a
 * usable value, and reset and refresh serve handlers that rewrite the text.
 */
package com.telnorio.ewano.ui.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.core.content.res.use
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telnorio.ewano.R
import app.ui.dialog.DigitGroupingWatcher
import app.ui.dialog.DateUtils
import app.ui.dialog.RecyclerViewUtils
import app.text.spans.TextInputView

class WalletIncreaseInputLayout
    @JvmOverloads
    constructor(
        viewContext: Context,
        attrs: AttributeSet,
    ) : TextInputView(viewContext, attrs) {
        // The first item is the raw text read from the field and the second its localized, grouped
        // form; both are empty while there is no usable amount.
        private val amountSource = MutableLiveData<Pair<String, String>>()
        val amountLiveData: LiveData<Pair<String, String>> = amountSource

        var minAmount = 0L
        var maxAmount = 0L

        init {
            textInput.addTextChangedListener(DigitGroupingWatcher())
            textInput.inputType = InputType.TYPE_CLASS_NUMBER
            setPersianDigitsInput()
            // Even ten nines fit in a Long, so value.toLong below cannot overflow on plain digits.
            textInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
            context.obtainStyledAttributes(attrs, R.styleable.AmountInputLayout, 0, 0).use { styleable ->
                setHintText(styleable.getString(0))
                isValueSet =
                    styleable.getBoolean(
                        1,
                        false,
                    )
            }
        }

        fun moveCursorToEnd() {
            // Move the cursor to the last character of the text
            textInput.setSelection(textInput.length())
        }

        override fun bindText(text: String) {
            // A leading zero is dropped by writing the rest back, so "0123" becomes "123".
            if (text.length > 0 && text.startsWith("0")) {
                if (text.length > 0) {
                    val newText: String = text.substring(1)
                    textInput.setText(newText)
                } else {
                    textInput.setText("")
                }
            }

            // A lone "0" empties the field and returns before anything is posted, so
            // amountLiveData keeps its previous value.
            if (text.length == 1 && text.startsWith("0")) {
                textInput.text?.clear()
                isValueSet = false
                return
            }

            if (text.isEmpty()) {
                setError("")
                amountSource.setValue(Pair("", ""))
                isValueSet = false
            } else {
                isValueSet = true
                // Reads the field after any rewrite above; a single character posts an empty pair,
                // so only amounts of two or more digits are published, as the raw value plus its
                // RecyclerViewUtils and then DateUtils formatting.
                textInput.text?.toString()!!.let { value ->
                    when {
                        value.length < 2 -> {
                            amountSource.setValue(Pair("", ""))
                        }

                        else -> {
                            val localizeNumber = RecyclerViewUtils.formatAmount(context, value.toLong())
                            amountSource.setValue(
                                Pair(
                                    value,
                                    DateUtils.formatAmount(localizeNumber),
                                ),
                            )
                        }
                    }
                }
            }
        }

        fun setText(string: String) = textInput.setText(string)

        /** Clears the field's error before a new amount is checked (the wallet amount handlers). */
        fun reset() = setError("")

        /** Puts the cursor back at the end after the amount text changed or was clamped. */
        fun refresh() = moveCursorToEnd()
    }
