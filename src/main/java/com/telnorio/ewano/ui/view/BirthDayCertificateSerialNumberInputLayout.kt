/*
 * Accepts a numeric serial of up to six characters and reports through editTextLiveData whether it
 * is complete. At exactly six characters, bindText emits a BalanceBannerCallback holding the text
 * and clears the error. Any other length, including empty, emits a new LoadBannerUiElementsBlock
 * and sets the birth_day_certificate error.
 */
package com.telnorio.ewano.ui.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telnorio.ewano.R
import inputs.BalanceBannerCallback
import inputs.LoadBannerUiElementsBlock
import app.text.spans.TextInputView

class BirthDayCertificateSerialNumberInputLayout(
    context: Context,
    attrs: AttributeSet
) : TextInputView(context, attrs) {

    private val editTextSource =
        MutableLiveData<Any>()
    val editTextLiveData: LiveData<Any> = editTextSource

    init {

        with(textInput) {
            inputType = InputType.TYPE_CLASS_NUMBER
            val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6))
            textInput.filters = filters
        }
        setPersianDigitsInput()

        // The inner layout's error display is switched off here, while bindText still calls
        // setError on every change.
        inputLayout.isErrorEnabled = false

        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.InputLayout, 0, 0)
        typedArray.apply {
            setHintText(getString(R.styleable.InputLayout_hintText))
            isValueSet = getBoolean(R.styleable.InputLayout_valueIsSet, false)
            recycle()
        }
    }

    override fun bindText(text: String) {
        // isValueSet tracks only whether the field is non-empty, apart from the six-character
        // rule.
        isValueSet = text.isNotEmpty()
        if (text.length == 6) {
            editTextSource.setValue(BalanceBannerCallback(text))
            setError("")
        } else {
            editTextSource.setValue(LoadBannerUiElementsBlock())
            val error = context.getString(R.string.birth_day_certificate)
            setError(error)
        }
    }
}
