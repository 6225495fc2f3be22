/*
 * Sets up the shared TextInputView as a plain text field capped at 30 characters and passed
 * through PersianTextFilter. Hint and starting isValueSet come from
 * InputLayoutStyleables.inputLayout, and every text given to bindText is published through
 * editTextLiveData without checks.
 */
package com.telnorio.ewano.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.di.InputLayoutStyleables
import app.text.spans.TextInputView
import app.ui.dialog.PersianTextFilter

class NameInputLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet)
    : TextInputView(context, attrs) {

    /**
     * Backs the read-only editTextLiveData, so only bindText can publish.
     */
    private val editTextMutableData = MutableLiveData<String>()

    val editTextLiveData: LiveData<String> = editTextMutableData

    init {
        textInput.apply {
            inputType = InputType.TYPE_CLASS_TEXT
            filters = arrayOf(
                InputFilter.LengthFilter(30),
                PersianTextFilter()
            )
        }

        val ta: TypedArray = context.obtainStyledAttributes(
                attrs,
                InputLayoutStyleables.inputLayout,
                0,
                0
        )

        val hintText = ta.getString(0)
        this.setHintText(hintText)

        // Attribute index 1 sets isValueSet, which is false when the attribute is absent.
        val isValue = ta.getBoolean(1, false)
        isValueSet = isValue

        ta.recycle()
    }

    override fun bindText(text: String) {
        // forwards the entered text to the live data
        editTextMutableData.setValue(text)
    }
}
