/*
 * Turns the base text field into a masked, digit-only password field of up to 8 characters.
 * bindText checks the whole text against a 4–8 digit pattern and publishes it through
 * passLiveData, or publishes "" when it does not match. When passMatchRequired is true, a valid
 * password is also compared with passConfirmState, and the error is shown on a mismatch. The owner
 * must keep passConfirmState updated for that comparison to mean anything.
 */
package com.telnorio.ewano.ui.view

import android.content.Context
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import app.di.InputLayoutStyleables
import app.text.spans.TextInputView
import java.util.regex.Pattern

class PasswordInputLayout(context: Context, attrs: AttributeSet) : TextInputView(context, attrs) {

    init {
        // Class name lookup; the result is not used.
        PasswordInputLayout::class.simpleName
    }

    private val passSource = MutableLiveData<String>()
    val passLiveData: LiveData<String> = passSource

    val passConfirmState: MutableStateFlow<String> = MutableStateFlow("")
    val passMatchRequired = MutableStateFlow(false)
    var errorMessage: String = ""

    init {
        textInput.filters = arrayOf<InputFilter>(LengthFilter(8))
        inputLayout.isErrorEnabled = false
        textInput.inputType = InputType.TYPE_CLASS_NUMBER
        // The masking transformation is applied on top of numeric input, so digits are typed but
        // shown hidden.
        textInput.transformationMethod = PasswordTransformationMethod.getInstance()
        textInput.filters = arrayOf<InputFilter>(LengthFilter(8))
        context.obtainStyledAttributes(attrs, InputLayoutStyleables.inputAttrs, 0, 0).apply {
            val hint = getString(0)
            setHintText(hint)
            isValueSet = getBoolean(1, false)
            recycle()
        }
    }

    override fun bindText(text: String) {

        // matches() tests the whole string, so "1234" passes, while "123" (too short) and "12a4"
        // (not all digits) fail.
        val patternx = Pattern.compile("[0-9]{4,8}")
        var matcherx = patternx.matcher(text)
        if (matcherx.matches()) {
            // The password is published before the confirmation check. With confirmation "1234"
            // and input "1235", passLiveData still gets "1235" while the mismatch error shows.
            passSource.value = text
            inputLayout.isErrorEnabled = false
            if (passMatchRequired.value && passConfirmState.value != text){
                inputLayout.isErrorEnabled = true
               var x = context.getString(2132018240)
                setError(x)
            }
           else {
                inputLayout.isErrorEnabled = false
                setError("")
            }

        } else {
            // Publishing "" means observers never keep a previously valid password once the text
            // becomes invalid.
            passSource.value = ""
            inputLayout.isErrorEnabled = true
            var x = context.getString(2132018241)
setError(x)
        }
    }

    fun setHint(hint : String ){
        textInput.hint = hint
    }

}
