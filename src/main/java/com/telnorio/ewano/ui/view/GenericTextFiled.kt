package com.telnorio.ewano.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.text.spans.TextInputView

/** A text field with no input rules of its own: it shows the text it is given and publishes every typed text. */
class GenericTextFiled(context: Context, attrs: AttributeSet) : TextInputView(context, attrs) {
    private val textSource = MutableLiveData<String>()
    val editTextLiveData: LiveData<String> = textSource

    override fun bindText(text: String) {
        textSource.value = text
    }

    fun setText(text: String) {
        textInput.setText(text)
    }
}
