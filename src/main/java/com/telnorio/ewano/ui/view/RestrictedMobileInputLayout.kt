/*
 * Turns the base text field into a mobile-number input that accepts local and international forms
 * and allows only the configured prefixes. bindText first turns "0098…" or "98…" numbers into the
 * "0…" form. It then narrows the length filter to match the leading digit and checks the digits
 * against prefixes. A complete number with an allowed prefix is published through
 * phoneNumberLiveData, and any other input publishes "". setPrefixes must be called before digits
 * reach the prefix checks.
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
import utils.InputNumberWithPrefixFilter

class RestrictedMobileInputLayout(context: Context, attrs: AttributeSet) :
    TextInputView(context, attrs) {

    private val phoneSource = MutableLiveData<String>()
    val phoneNumberLiveData: LiveData<String> = phoneSource
    /**
     * This flag is true only while bindText rewrites the field, so a nested bindText call made
     * during that rewrite does not rewrite the field again.
     */
    var ignoreChange = false
    init {
        textInput.inputType = InputType.TYPE_CLASS_NUMBER
        setPersianDigitsInput()
        textInput.filters = arrayOf<InputFilter>(
            LengthFilter(14),InputNumberWithPrefixFilter()
        )
        inputLayout.isErrorEnabled = false
        context.obtainStyledAttributes(attrs, InputLayoutStyleables.inputAttrs, 0, 0).apply {
            val hint = getString(0)
            setHintText(hint)
            isValueSet = getBoolean(1, false)
            recycle()
        }
    }

    /**
     * This list must be set before a "9…" text of 3 or more characters or a "0…" text of 4 or more
     * characters reaches bindText, because prefixes!! throws on null.
     */
    var prefixes: List<Pair<String, Boolean>>? = null
    /**
     * This flag chooses which of two error texts appears when the prefix is not allowed.
     */
    var restrictionForCharge = true
    var errorTxt = ""

    /** The last number the field published ("" while incomplete or not an allowed prefix), as the numbers sheet keeps it. */
    var isInputValid: String? = null

    /** Sets the allowed prefixes, each with whether it is the one picked. */
    @JvmName("applyPrefixes")
    fun setPrefixes(list: List<Pair<String, Boolean>>) { prefixes = list }

    /** The digits typed, the picked prefix (null when none is), and the whole number published. */
    fun mobileNumber(): String = textInput.text?.toString().orEmpty()
    /**
     * Returns null when prefixes is unset or when no pair is flagged.
     */
    fun selectedPrefix(): String? = prefixes?.firstOrNull { it.second }?.first
    /**
     * Returns "" until a complete, allowed number has been published.
     */
    fun fullMobile(): String = phoneNumberLiveData.value.orEmpty()

    override fun bindText(text: String) {
        // The cap is reset to 14 on every call, so a full international form can be typed even
        // after an earlier call narrowed it.
        textInput.filters = arrayOf<InputFilter>(
            LengthFilter(14),InputNumberWithPrefixFilter()
        )

        var txt = text
        // For example, "00989121234567" (14 characters) and "989121234567" (12 characters) both
        // become "09121234567".
        if (text.startsWith("0098") && text.length == 14)
            txt = "0" + text.drop(4)
        else if (text.startsWith("98") && text.length == 12)
            txt = "0" + text.drop(2)
        // A country prefix still being typed is left open until the full international form is in.
        if ((text.startsWith("00") && text.length < 14) || (text.startsWith("98") && text.length < 12)) {
            setError("")
            phoneSource.value = ""
            return
        }

        // A number without the leading zero is capped at 10 digits and compared with each prefix
        // as typed. With prefix "912", "9121234567" is published as-is.
        if (txt.startsWith("9")) {
            textInput.filters = arrayOf<InputFilter>(LengthFilter(10), InputNumberWithPrefixFilter())
            if (txt.length >= 3) {
                for (pair in prefixes!!) {
                    if (txt.startsWith(pair.first)) {
                        // A matching prefix with fewer than 10 digits publishes "" and leaves the
                        // error state unchanged.
                        if (txt.length == 10) {
                            inputLayout.isErrorEnabled = false
                            phoneSource.value = txt
                        } else {
                            phoneSource.value = ""
                        }
                        return
                    }
                }
            } else {
                setError("")
                phoneSource.value = ""
                return
            }
            // This point is reached only when no prefix matched.
            inputLayout.isErrorEnabled = true
            if (restrictionForCharge)
                setError(context.getString(2132018190))
            else
                setError(context.getString(2132017336))
            phoneSource.value = ""
        } else if (txt.startsWith("0")) {
            // The leading-zero form is capped at 11 digits, and the prefix is checked on the
            // digits after the zero. For example, "09121234567" matches "912".
            textInput.filters = arrayOf<InputFilter>(LengthFilter(11), InputNumberWithPrefixFilter())
            if (txt.length >= 4) {
                for (pair in prefixes!!)
                    if (txt.substring(1).startsWith(pair.first)) {
                        if (txt.length == 11) {
                            inputLayout.isErrorEnabled = false
                            phoneSource.value = txt
                            if (!ignoreChange) {
                                ignoreChange = true
                                // This rewrites the field with the normalized "0…" form, so a
                                // converted international entry shows locally, with the caret
                                // moved to its end.
                                textInput.setText(txt)
                                textInput.setSelection(txt.length)
                                ignoreChange = false
                            }
                        } else
                            phoneSource.value = ""
                        return
                    }
            } else {
                setError("")
                phoneSource.value = ""
                return
            }
            inputLayout.isErrorEnabled = true
            if (restrictionForCharge)
                setError(context.getString(2132018190))
            else
                setError(context.getString(2132017336))
            phoneSource.value = ""
        } else {
            // Any other leading digit is rejected with the general error.
            inputLayout.isErrorEnabled = true
            setError (context.getString(2132017336))
            phoneSource.value = ""
        }
    }
}
