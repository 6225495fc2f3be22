/*
 * An email field limited to 50 ASCII-leaning characters that validates trimmed text on each
 * bindText and publishes the outcome through edtLiveData. Text containing any character from a
 * fixed forbidden set publishes "" with a correction message. Text failing the address pattern
 * still publishes its trimmed value, but with an error. Blank text publishes "" without an error.
 */
package com.telnorio.ewano.ui.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telnorio.ewano.R
import app.di.InputLayoutStyleables
import app.text.spans.TextInputView

class EmailInputLayout(viewContext: Context, attrs: AttributeSet) :
    TextInputView(viewContext, attrs) {

    /**
     * Observers cannot tell a valid address from an invalid one by this value alone; both are
     * published trimmed.
     */
    private val emailResult = MutableLiveData<String?>()
    val edtLiveData: LiveData<String?> = emailResult

    init {
        textInput.apply {
            setInputType(
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS
            )
            // This asks the keyboard for ASCII-capable input.
            imeOptions = EditorInfo.IME_FLAG_FORCE_ASCII
        }
        inputLayout.isErrorEnabled = false
        textInput.filters = arrayOf(
            InputFilter.LengthFilter(50)
        )

        // simpleInput index 0 gives the hint and index 1 gives the starting isValueSet.
        viewContext.obtainStyledAttributes(
            attrs,
            InputLayoutStyleables.simpleInput,
            0,
            0
        ).apply {
            setHintText(getString(0))
            isValueSet = getBoolean(1, false)
        }.recycle()
    }

    override fun bindText(text: String) {
        text?.let {
            // Whitespace-only text still counts as entered.
            isValueSet = it.isNotEmpty()

            // Each character, including the spaces in the string, becomes a forbidden
            // one-character string. Any inner space therefore triggers this error.
            val illegalCharachter = "\u0621\u0654\u06a9\u06cc\u0686\u0698\u0627 \u0627\u0652 \u0627\u064c \u0627\u064d \u0627\u064b \u0627\u064f \u0627\u0650 \u0627\u064e \u0627\u0651 \u0627\u0622\u063a\u0638\u0636\u0630\u062e\u062b\u062a\u0634\u0631\u0642\u0635\u062c\u0641\u0639\u0633\u0646\u0645\u0644\u0629\u0649\u0643\u064a\u0637\u0626\u0621\u0624\u062d\u0632\u0648\u0647\u062f\u0628\u0627\u067e \u06af\u06f1\u06f2\u06f3\u06f4\u06f5\u06f6\u06f7\u06f8\u06f9\u06f0"
                .toCharArray().map { it.toString() }

            if (it.trim().isNotEmpty()) {
                var hasIllegalCharachers = false
                // Every entry is checked; the loop has no early exit.
                illegalCharachter.map {
                    if (text.trim().contains(it)) {
                        hasIllegalCharachers = true

                    }

                }
                if (hasIllegalCharachers) {
                    emailResult.setValue("")
                    setError(context.getString(R.string.please_correct_your_email_address))

                    return

                }
            }


            if (it.trim().isNotEmpty()) {
                val regex = "^[\\w\\.-]+@[\\w\\.-]+\\.\\w{2,}+\$"
                if (!it.trim().matches(regex.toRegex())) {
                    setError(context.getString(R.string.msg_error_email))
                    emailResult.setValue(it.trim())
                    return
                }
            }

            // Blank text clears the error and publishes "".
            if (it.trim().isEmpty()) {
                setError("")
                emailResult.setValue("")
                return
            }

            setError("")
            emailResult.setValue(it.trim())
        }
    }


}
