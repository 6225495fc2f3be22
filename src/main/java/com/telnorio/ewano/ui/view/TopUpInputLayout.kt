/*
 * Validates a mobile number as it is typed. bindText turns 0098 or 98 plus ten digits into a form
 * that starts with a zero. It then narrows the length filter to fit the form entered and matches
 * the opening digits against prefixes to decide between a forbidden-number error, an
 * invalid-number error or no error. Only a complete number with an allowed prefix reaches
 * phoneNumberLiveData; every other result posts "", so observers can read "" as "no usable number
 * yet". When a number is accepted it is written back into the field, with ignoreChange set so that
 * a bindText call made during that write does not write again.
 */
package com.telnorio.ewano.ui.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telnorio.ewano.R
import utils.InputNumberWithPrefixFilter
import app.text.spans.TextInputView
import app.di.InputLayoutStyleables

class TopUpInputLayout(viewContext: Context, attrs: AttributeSet) : TextInputView(viewContext, attrs) {

    /**
     * Each pair holds a digit prefix, written without the leading zero, and whether that prefix is
     * allowed. The first matching pair in list order decides. When the list is null, no prefix
     * matches, so a long enough number gets the invalid-number error.
     */
    var prefixes: List<Pair<String, Boolean>>? = null
    /**
     * While true, bindText does not write the number back into the field.
     */
    var ignoreChange = false
    /**
     * Holds "" until a full number with an allowed prefix is entered.
     */
    private val _phoneNumberLiveData = MutableLiveData<String>()
    val phoneNumberLiveData: LiveData<String> = _phoneNumberLiveData
    var errorTxt: String = ""
    init {
        textInput.inputType = InputType.TYPE_CLASS_NUMBER
        setPersianDigitsInput()
        // 14 characters fit the longest accepted form, 0098 followed by ten digits.
        textInput.filters = arrayOf(InputFilter.LengthFilter(14), InputNumberWithPrefixFilter())
        inputLayout.isErrorEnabled = false
        // Index 0 supplies the hint and index 1 the isValueSet flag.
        context.obtainStyledAttributes(attrs, InputLayoutStyleables.TopUpInputLayout, 0, 0)
            .also { attr ->
                setHintText(attr.getString(0))
                isValueSet = attr.getBoolean(1, false)
                attr.recycle()
            }
    }

    fun setRestrictionForCharge(isRestricted: Boolean) {
    }

    override fun bindText(text: String) {
        var localTxt = text

        // The 14-character limit is restored on every call, so a form starting with 00 can be
        // typed even after an earlier call set a 10- or 11-character limit.
        textInput.filters = arrayOf(InputFilter.LengthFilter(14), InputNumberWithPrefixFilter())
        // Replace the international country prefix with a leading zero
        if (text.startsWith("0098") && text.length == 14) {
            val txt2 = text.drop(4)
            localTxt = "0$txt2"

        } else if (text.startsWith("98") && text.length == 12) {
            val txt2 = text.drop(2)
            localTxt = "0$txt2"
        }
        // A country prefix still being typed is left open until the full international form is in.
        if ((text.startsWith("00") && text.length < 14) || (text.startsWith("98") && text.length < 12)) {
            setError("")
            _phoneNumberLiveData.value = ""
            return
        }
        // This branch is the ten-digit form with no leading zero. With fewer than 3 digits, no
        // verdict is given yet.
        if (localTxt.startsWith("9")) {
            textInput.filters =
                arrayOf(InputFilter.LengthFilter(10), InputNumberWithPrefixFilter())
            localTxt.also { it ->
                if (it.length < 3) {
                    setError("")
                    _phoneNumberLiveData.value = ""
                } else {
                    if (prefixes?.any { localTxt.startsWith(it.first) } == true) {
                        val mobileObj = prefixes?.find { localTxt.startsWith(it.first) }

                        if (mobileObj?.second != null && !mobileObj.second) {
                            inputLayout.isErrorEnabled = true
                            setError(context.getString(R.string.forbidden_mci_number))
                            _phoneNumberLiveData.value = ""
                        } else
                            if (mobileObj?.second == true) {
                                inputLayout.isErrorEnabled = false
                                errorText.text = ""
                                if (localTxt.length == 10) {
                                    inputLayout.isErrorEnabled = false
                                    errorText.text = ""
                                    // This branch posts the ten-digit value, while the zero branch
                                    // posts eleven digits, so observers can receive either length.
                                    _phoneNumberLiveData.value = localTxt
                                    if (!ignoreChange) {
                                        ignoreChange = true
                                        // Here localTxt equals the typed text, because converted
                                        // input always starts with zero.
                                        textInput.setText(localTxt)
                                        textInput.setSelection(localTxt.length)
                                        ignoreChange = false
                                    }
                                } else {
                                    _phoneNumberLiveData.value = ""
                                }
                            }
                    } else {
                        inputLayout.isErrorEnabled = true
                        setError(context.getString(R.string.invalid_mobile_number))
                        _phoneNumberLiveData.value = ""
                    }
                }
            }
        } else if (localTxt.startsWith("0")) {
            // 11 characters hold a zero followed by ten digits. Fewer than 4 characters gives no
            // verdict yet.
            textInput.filters =
                arrayOf(InputFilter.LengthFilter(11), InputNumberWithPrefixFilter())
            localTxt.also { it ->
                if (it.length < 4) {
                    setError("")
                    _phoneNumberLiveData.value = ""
                } else {
                    // Prefixes are matched without the leading zero
                    if (prefixes?.any { localTxt.substring(1).startsWith(it.first) } == true) {
                        val mobileObj = prefixes?.find { localTxt.substring(1).startsWith(it.first) }
                        if (mobileObj?.second != null && !mobileObj.second) {
                            inputLayout.isErrorEnabled = true
                            setError(context.getString(R.string.forbidden_mci_number))
                            _phoneNumberLiveData.value = ""
                        } else {
                            if (mobileObj?.second == true) {
                                inputLayout.isErrorEnabled = false
                                errorText.text = ""
                                if (localTxt.length == 11) {
                                    inputLayout.isErrorEnabled = false
                                    errorText.text = ""
                                    _phoneNumberLiveData.value = localTxt
                                    if (!ignoreChange) {
                                        ignoreChange = true
                                        // Writes the converted number back, so input typed as 0098
                                        // followed by D ends up showing 0D with the cursor at the
                                        // end.
                                        textInput.setText(localTxt)
                                        textInput.setSelection(localTxt.length)
                                        ignoreChange = false
                                    }
                                } else {
                                    _phoneNumberLiveData.value = ""
                                }
                            }
                        }
                    } else {
                        inputLayout.isErrorEnabled = true
                        setError(context.getString(R.string.invalid_mobile_number))
                        _phoneNumberLiveData.value = ""
                    }
                }
            }
        } else {
            // Any other opening digit gives the invalid-number error.
            inputLayout.isErrorEnabled = true
            setError(context.getString(R.string.invalid_mobile_number))
            _phoneNumberLiveData.value = ""
        }
    }
}
