/*
 * Validates a 16-digit bank card number as it is typed, showing a bank icon or an error in the
 * end-icon slot and publishing the number through bankCardLiveData. ConfigBanksUseCase and the
 * ImageLoader come from the Hilt AppComponent entry point during init, so that component must
 * exist before this view is inflated. bindText checks length first, then the bank prefix through
 * configBanksUseCase, then the checksum in isValidCardNumber. bankCardSource receives the number
 * only when the full card passes, and an empty string otherwise.
 */
package com.telnorio.ewano.ui.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.ui.callbacks.StringTransformLambda
import cardmanagement.CardFieldFocusListener
import com.telnorio.ewano.R
import com.telnorio.ewano.core.domain.appConfig.ConfigBanksUseCase
import com.google.android.material.textfield.TextInputLayout
import app.di.AppComponent
import app.helpers.parseIntIgnoringCommas
import app.image.ImageLoader
import app.text.spans.TextInputView
import dagger.hilt.android.EntryPointAccessors
import app.creditTransfer.DispatchingTextWatcher

open class BankCardInputLayout(viewContext: Context, attrs: AttributeSet) : TextInputView(viewContext, attrs) {
    private val cardLength = 16
    private val minPrefixLength = 6

    private val bankCardSource = MutableLiveData<String>()
    /**
     * Observers see bankCardSource after StringTransformLambda.TEXT_CODE_MAPPER is applied, not
     * the raw string.
     */
    open val bankCardLiveData: LiveData<out Any?> = bankCardSource.map(StringTransformLambda.TEXT_CODE_MAPPER)
    private val configBanksUseCase: ConfigBanksUseCase

    private val iconLoader: ImageLoader
    /**
     * When non-empty, replaces both the invalid-prefix and the invalid-checksum error messages.
     */
    var invalidBankCardInput: String = ""

    init {
        val component =
            EntryPointAccessors.fromApplication(context, AppComponent::class.java) as AppComponent
        configBanksUseCase = component.configBanksUseCaseProvider.get() as ConfigBanksUseCase
        iconLoader = component.remoteConfigStore

        with(textInput) {
            // Add TextWatcher
            addTextChangedListener(
                DispatchingTextWatcher(
                    StringTransformLambda.UNIT_TEXT_CONSUMER,
                    9
                )
            )
            inputType = InputType.TYPE_CLASS_NUMBER
        }
        setPersianDigitsInput()
        textInput.filters = arrayOf(InputFilter.LengthFilter(cardLength))

        val typedArray =
            viewContext.obtainStyledAttributes(attrs, R.styleable.InputLayout, 0, 0)

        typedArray.apply {
            setHintText(getString(R.styleable.InputLayout_hintText))
            isValueSet = getBoolean(R.styleable.InputLayout_valueIsSet, false)
            recycle()
        }

        // Add editing is finished listener to the text input
        textInput.onFocusChangeListener = CardFieldFocusListener(this, 2)
    }

    override fun bindText(text: String) {
        // Under six characters there is no prefix to check yet, so the icon and the error are
        // cleared.
        if (text.isEmpty() || text.length < 6) {

            inputLayout.endIconDrawable = null
            inputLayout.endIconMode = TextInputLayout.END_ICON_NONE
            setError("")
            bankCardSource.setValue("")
            return
        }

        if (text.length >= minPrefixLength && !configBanksUseCase.isPrefixBankCardNumberValid(text)) {
            setError(invalidBankCardInput.ifEmpty { context.getString(R.string.invalid_bank_card) })
            bankCardSource.setValue("")
            return
        }

        // Only a complete 16-character entry gets the checksum check; a shorter entry with a valid
        // prefix falls through and shows the bank icon.
        if (text.length == cardLength && !isValidCardNumber(text)) {
            setError(
                invalidBankCardInput.ifEmpty {
                    context.getString(R.string.invalid_card_number_error)
                }
            )

            iconLoader.loadEndIcon(inputLayout, R.drawable.ic_error_field_frame)
            bankCardSource.setValue("")
            return
        }

        setError("")
        inputLayout.endIconDrawable = null
        inputLayout.apply {
            endIconMode = TextInputLayout.END_ICON_CUSTOM
            setEndIconTintList(null)

            // Load bank icon
            val iconResourceName = configBanksUseCase.getBankIcon(text)
            val drawableResource = when {
                // An empty icon name falls back to the error frame drawable; otherwise the name
                // itself is passed to the loader.
                iconResourceName.isEmpty() -> R.drawable.ic_error_field_frame
                else -> iconResourceName
            }

            iconLoader.loadEndIcon(inputLayout, drawableResource)
        }

        bankCardSource.setValue(
            if (isValidCardNumber(text)) text
            else ""
        )
    }


    companion object {
        @JvmStatic
        fun isValidCardNumber(number: String?): Boolean {
            // Anything but exactly 16 characters is rejected before any digit is read.
            if (number == null || number.length != 16) {
                return false
            }

            if (number.length == 16) {
                val firstDigit = number[0].toString().toInt()
                // The first digit must be 4, 5 or 6.
                if (firstDigit !in 4..6) return false
            }

            // Once the first digit passes, a value that holds six asterisks in a row, ignoring
            // dashes, is accepted without the checksum.
            if (number.replace("-", "").contains("******")) {
                return true
            }

            var sum = 0

            // Checksum step: digits at even indices are doubled, and a result over 9 has 9
            // subtracted. For 4111111111111111 the even-index digits give 8 + 7×2 = 22 and the odd
            // ones give 8, for a total of 30, which divides by 10.
            for (i in 0 until 16) {
                var dNumber = number[i].toString().parseIntIgnoringCommas()
                if (i % 2 == 0) {
                    dNumber *= 2
                }
                if (dNumber > 9) {
                    dNumber -= 9
                }
                sum += dNumber
            }
            if (sum % 10 != 0) {
                return false
            }

            return true
        }
    }

}
