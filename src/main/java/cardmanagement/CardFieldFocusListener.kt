/*
 * Validates card and address inputs when their focus changes, with one listener class serving
 * several fields. The kind given at construction picks the branch, and target is cast to the type
 * that branch expects, so a kind paired with the wrong target throws ClassCastException on the
 * first focus change. The card branches set errors from string resources, the grouped branch hides
 * the keyboard, and the postal-code branches store a valid code in the fragment's view model and
 * set or clear the field's error.
 */
package cardmanagement

import android.view.View
import android.widget.EditText
import com.telnorio.ewano.ui.fragments.card_management.add_update.CardManagementAddUpdateFragment
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.address_record.CardManageAddressRecordFragment
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.address_record.CreditAddressRecordFragment
import com.telnorio.ewano.ui.view.BankCardInputLayout
import com.google.android.material.internal.ViewUtils
import validation.PostalCodeValidator

/**
 * Shared focus listener; [kind] selects the field it validates and [target] is the owner of that field.
 */
class CardFieldFocusListener(private val target: Any, private val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val fragment = target as CardManagementAddUpdateFragment
                if (!hasFocus) {
                    val len = fragment.binding.cardNumberInput.textValue.length
                    // Example: 10 digits on losing focus shows the error, while empty, one
                    // character, or 16 or more characters clears it.
                    if (len in 2..15) {
                        val msg = fragment.getString(2132017902)
                        fragment.binding.cardNumberInput.setError(msg)
                    } else {
                        fragment.binding.cardNumberInput.setError("")
                    }
                } else {
                    fragment.binding.cardNumberInput.setError("")
                }
            }
            1 -> {
                // Only act once none of the grouped fields holds the focus
                val editTexts = target as Array<EditText>
                for (tf in editTexts) {
                    if (tf.hasFocus()) return
                }
                // A null view ends the call without hiding the keyboard.
                ViewUtils.hideKeyboard(view ?: return)
            }
            2 -> {
                val layout = target as BankCardInputLayout
                // This branch only sets the error, so losing focus with 16 or more characters
                // leaves an earlier error in place.
                if (!hasFocus && layout.textValue.length < 16) {
                    val msg = layout.context.getString(2132017900)
                    layout.setError(msg)
                }
            }
            3 -> {
                val fragment = target as CardManageAddressRecordFragment
                // A valid code is stored as the untrimmed text and its error cleared whether or
                // not the field has focus; an invalid one gets the error only on losing focus.
                if (PostalCodeValidator.isValid(fragment.binding.postalCodeField.textValue.trim())) {
                    fragment.viewModel
                        .setPostalCode(fragment.binding.postalCodeField.textValue)
                    fragment.binding.postalCodeField.inputLayout.setError(null)
                } else if (!hasFocus && !PostalCodeValidator.isValid(fragment.binding.postalCodeField.textValue.trim())) {
                    fragment.binding.postalCodeField.inputLayout.setError(fragment.getString(2132018324))
                }
            }
            else -> {
                val fragment = target as CreditAddressRecordFragment
                // Example: " 1234567890 " trims to 10 characters, so it passes and is stored with
                // its spaces.
                if (fragment.binding.postalCodeField.textValue.trim().length == 10) {
                    fragment.viewModel.setPostalCode(fragment.binding.postalCodeField.textValue)
                    fragment.binding.postalCodeField.inputLayout.setError(null)
                } else if (!hasFocus && fragment.binding.postalCodeField.textValue.trim().length != 10) {
                    fragment.binding.postalCodeField.inputLayout.setError(fragment.getString(2132018324))
                }
            }
        }
    }
}
