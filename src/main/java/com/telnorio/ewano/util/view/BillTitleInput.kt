/*
 * A text input for a bill title, capped at 40 characters, that forwards each text given to
 * bindText unchanged into billTitleLiveData. The hint and isValueSet are read from index 0 and
 * index 1 of the textInputView attributes. No length check or error is applied, so an empty title
 * is published as well.
 */
package com.telnorio.ewano.util.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.di.InputLayoutStyleables
import app.text.spans.TextInputView

class BillTitleInput(viewContext: Context, attrs: AttributeSet) :
    TextInputView(viewContext, attrs) {

    private val titleSource =
        MutableLiveData<String>()

    val billTitleLiveData: LiveData<String> get() = titleSource
    /** The title typed, as the bill screen reads it. */
    val value: String get() = textValue

    init {
        textInput.inputType = InputType.TYPE_CLASS_TEXT
        textInput.filters =
            arrayOf(InputFilter.LengthFilter(40))
        inputLayout.isErrorEnabled = false

        val a = context.obtainStyledAttributes(
            attrs,
            InputLayoutStyleables.textInputView, 0, 0
        )

        setHintText(a.getString(0))
        isValueSet = a.getBoolean(1, false)
        a.recycle()
    }

    public override fun bindText(text: String) {
        titleSource.setValue(text)
    }
}
