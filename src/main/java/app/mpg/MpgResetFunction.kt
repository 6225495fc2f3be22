/*
 * Bundles several zero-argument actions on MpgFragment into one class, with the index given at
 * construction choosing the action.
 */
package app.mpg

import app.helpers.hideKeyboardInFragment
import app.ui.callbacks.ButtonMode
import com.telnorio.ewano.ui.fragments.mpg.MpgFragment
import kotlin.jvm.internal.Lambda

class MpgResetFunction(
    private val fragment: MpgFragment, private val index: Int) : Lambda<Any>(0), () -> Any {
    /**
     * Indexes 0 to 2 return Unit. Index 3 returns the fragment's arguments, which requireArguments
     * throws on when none are set. Any other index returns the fragment itself.
     */
    override fun invoke(): Any = when (index) {
        0 -> {
            // Clears the card form and the selected card.
            val w = fragment
            val card = w.binding.bankCardInput.textInput
            card.setText("")
            card.clearFocus()
            val id = w.binding.etCvv.textInput
            id.setText("")
            id.clearFocus()
            val month = w.binding.tvCardExpireDateMonth.textInput
            month.setText("")
            month.clearFocus()
            val year = w.binding.tvCardExpireDateYear.textInput
            year.setText("")
            year.clearFocus()
            val pin = w.binding.dynamicPasswordInput.textInput
            pin.setText("")
            pin.clearFocus()
            w.binding.btnMpgEmitOtp.setButtonStyle(ButtonMode.Normal)
            w.hideKeyboardInFragment()
            // The view model is cleared after the fields, so neither the typed number nor a saved
            // card is left as the current card.
            w.viewModel.cardNumber.value = ""
            w.viewModel.selectedCard.value = null
            Unit
        }
        1 -> {
            MpgFragment.onConfirmAction(fragment)
            Unit
        }
        2 -> {
            MpgFragment.onCancelAction(fragment)
            Unit
        }
        3 -> fragment.requireArguments()
        else -> fragment
    }
}
