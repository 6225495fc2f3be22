/*
 * Plain text field for a voucher serial. It forwards every entry, unvalidated, to
 * serialNumberSource, which serialNumberLiveData exposes read-only, and getSerialNumber returns
 * the latest value.
 */
package com.telnorio.ewano.util.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.di.InputLayoutStyleables
import app.text.spans.TextInputView

class VoucherSerialInput(viewContext: Context, attrs: AttributeSet) :
    TextInputView(viewContext, attrs) {

    val serialNumberSource = MutableLiveData<String>()
    val serialNumberLiveData: LiveData<String> = serialNumberSource


    init {
        textInput.inputType = InputType.TYPE_CLASS_TEXT
        inputLayout.isErrorEnabled = false
        val styledAttributes = context.obtainStyledAttributes(
            attrs,
            InputLayoutStyleables.inputAttrs, 0, 0
        )
        setHintText(styledAttributes.getString(0))
        isValueSet = styledAttributes.getBoolean(1, false)
        styledAttributes.recycle()
    }

    override fun bindText(input: String) {
        // Unlike the phone inputs, nothing is checked or normalized here, and an empty entry is
        // published as an empty string.
        serialNumberSource.setValue(input)
    }

    /** The serial as last entered; empty before any input. */
    fun getSerialNumber(): String = serialNumberSource.value ?: ""

}
