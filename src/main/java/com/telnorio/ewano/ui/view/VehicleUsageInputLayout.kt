/*
 * Number field for a vehicle's usage in kilometers that limits input to six digits, groups the
 * digits while typing and publishes a display string through usageInKilometer. On each bindText,
 * the length filter is adjusted, isValueSet follows whether the field has text, and either the raw
 * short text or a localized amount is posted.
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

class VehicleUsageInputLayout
    @JvmOverloads
    constructor(
        viewContext: Context,
        attrs: AttributeSet,
    ) : TextInputView(viewContext, attrs) {
        private val maxLength = 6

        // Receives an empty string when the field is empty, the raw text when it is under two
        // characters, and the formatted form otherwise.
        private val kilometerLiveData2 = MutableLiveData<String>()
        val usageInKilometer: LiveData<String> = kilometerLiveData2

        init {
            textInput.addTextChangedListener(DigitGroupingWatcher())
            textInput.inputType = InputType.TYPE_CLASS_NUMBER
            setPersianDigitsInput()
            textInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
            // Index 0 supplies the hint, and index 1 says whether the field starts marked as set.
            context.obtainStyledAttributes(attrs, R.styleable.AmountInputLayout, 0, 0).use { styleable ->
                setHintText(styleable.getString(0))
                isValueSet =
                    styleable.getBoolean(
                        1,
                        false,
                    )
            }
        }

        override fun bindText(text: String) {
            if (text.length > 0) {
                // A leading zero shrinks the limit to one character, so "0" cannot grow into "05";
                // any other first digit restores the six-digit limit.
                if (text.startsWith("0")) {
                    textInput.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(1)))
                } else {
                    textInput.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength)))
                }
            }
            if (text.isEmpty()) {
                setError("")
                kilometerLiveData2.setValue("")
                isValueSet = false
            } else {
                isValueSet = true
                // Formatting reads the field's current text rather than the text argument, and
                // toLong throws NumberFormatException on any text that is not a plain number.
                textInput.text?.toString()!!.let { fullValue ->
                    when {
                        fullValue.length < 2 -> {
                            kilometerLiveData2.setValue(fullValue)
                        }

                        else -> {
                            val localizeNumber =
                                RecyclerViewUtils.formatAmount(context, fullValue.toLong())
                            kilometerLiveData2.setValue(
                                DateUtils.formatAmount(localizeNumber),
                            )
                        }
                    }
                }
            }
        }

        fun setText(string: String) = textInput.setText(string)
    }
