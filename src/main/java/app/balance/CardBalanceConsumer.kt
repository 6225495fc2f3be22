/*
 * Handles values observed by CardBalanceFragment, choosing the reaction by kind and casting the
 * value to the Boolean or String that kind expects. A value of the wrong type throws
 * ClassCastException. Card-number changes run through finishCardInput, which toggles the password
 * fields and sets up the OTP timer button. Expiry dates are reformatted into the expiry input, and
 * a true sync result starts the balance fetch.
 */
package app.balance

import android.view.View
import androidx.lifecycle.viewModelScope
import app.helpers.setAdjustResize
import app.helpers.setViewEnabled
import app.validation.isValidCardNumber
import app.ui.callbacks.ButtonMode
import com.telnorio.ewano.core.data.source.enums.OtpServicesType
import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragment
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import kotlinx.coroutines.launch

/** Observer callbacks of [CardBalanceFragment], selected by [kind]. */
internal class CardBalanceConsumer(
    private val kind: Int,
    private val fragment: CardBalanceFragment
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        val f = fragment
        when (kind) {
            1 -> {
                value as Boolean
                f.fixedText
            }
            6 -> {
                // Needs a '/' in a non-empty value and at least four characters before it,
                // otherwise the destructuring or substring throws. For example, "1403/05" is shown
                // as "03/05".
                val expireDate = value as String
                if (expireDate.isNotEmpty()) {
                    val (month, year) = expireDate.split('/')
                    f.binding.expireDateInput.setText("${month.substring(2, 4)}/$year")
                    // When a card number is already known, focus moves to the dynamic password;
                    // otherwise it goes back to the card number input.
                    if (f.viewModel.cardNumber.isNotEmpty()) {
                        f.binding.dynamicPasswordLayout.inputLayout.requestFocus()
                        f.requireActivity().setAdjustResize()
                    } else f.focusCardNumberInput()
                }
            }
            5 -> {
                // Handled the same way as kind 6.
                val expireDate = value as String
                if (expireDate.isNotEmpty()) {
                    val (month, year) = expireDate.split('/')
                    f.binding.expireDateInput.setText("${month.substring(2, 4)}/$year")
                    if (f.viewModel.cardNumber.isNotEmpty()) {
                        f.binding.dynamicPasswordLayout.inputLayout.requestFocus()
                        f.requireActivity().setAdjustResize()
                    } else f.focusCardNumberInput()
                }
            }
            4 -> {
                val cardNumber = value as String
                f.viewModel.apply {
                    // Only a valid number is kept in the view model, but cardNumberModified
                    // receives the raw text either way.
                    this.cardNumber = if (cardNumber.isValidCardNumber()) cardNumber else ""
                    viewModelScope.launch {
                        cardNumberModified(cardNumber)
                    }
                }
                // A masked card number: six digits, six '*' and four digits
                if (cardNumber.length == 16 && (6 until 12).all { cardNumber[it] == '*' } && (0 until 6).all {
                    cardNumber[it].isDigit()
                } && (12 until 16).all { cardNumber[it].isDigit() }) {
                    // Text such as "123456******7890" locks the card input. Any other text unlocks
                    // it and clears selectedCard. Both paths then update the password fields.
                    f.binding.bankCardLayout.inputLayout.setViewEnabled(false)
                    finishCardInput(f, cardNumber)
                } else {
                    f.binding.bankCardLayout.inputLayout.setViewEnabled(true)
                    f.viewModel.selectedCard.value = null
                    finishCardInput(f, cardNumber)
                }
            }
            3 -> {
                // On true, ends syncing and fetches the balance for the selected card's number, or
                // for the typed number when that is empty. It then resets the timer to the
                // transfer OTP time.
                if (value as Boolean) {
                    f.viewModel.isSyncing = false
                    f.viewModel.fetchBankCardBalance(
                        f.viewModel.selectedCard.value?.cardNumber?.ifEmpty { f.viewModel.cardNumber }.toString()
                    )
                    f.binding.timerButton.lbTimerValue = f.viewModel.otpUseCase.getTransferOtpTime(false).toInt()
                }
            }
            2 -> {
                // True collapses the app bar and false expands it, with animation.
                f.binding.appBar.setExpanded(!(value as Boolean), true)
                BaseFragment.setupViewListener(f.binding.confirmBtn)
            }
            0 -> {
                f.navigateBack()
            }
            else -> {
                f.fixedText
            }
        }
    }

    /**
     * Updates the password inputs and the timer button after the card number changed.
     */
    private fun finishCardInput(f: CardBalanceFragment, cardNumber: String) {
        // The dynamic-password container's visibility is overwritten below. It ends visible when
        // the number is empty and hidden otherwise, the reverse of the bank-password container.
        f.binding.dynamicPasswordLayout.selectableContainer.visibility =
            if (cardNumber.isEmpty()) View.GONE else View.VISIBLE
        f.binding.bankPasswordLayout.selectableContainer.visibility =
            if (cardNumber.isEmpty()) View.GONE else View.VISIBLE

        // An empty number clears the expiry date and both passwords. It also disables the timer
        // button and the dynamic-password input.
        if (cardNumber.isEmpty()) {
            f.binding.timerButton.buttonStyle = ButtonMode.Normal
            f.binding.timerButton.lbIsEnable = false
            f.binding.expireDateInput.setText("")
            f.binding.dynamicPasswordLayout.textInput.setText("")
            f.binding.dynamicPasswordLayout.inputLayout.setViewEnabled(false)
            f.binding.dynamicPasswordLayout.selectableContainer.visibility = View.VISIBLE
            f.binding.bankPasswordLayout.textInput.setText("")
        } else {
            f.binding.dynamicPasswordLayout.inputLayout.setViewEnabled(true)
            f.binding.dynamicPasswordLayout.selectableContainer.visibility = View.GONE
            f.binding.bankPasswordLayout.inputLayout.setViewEnabled(true)
            f.binding.bankPasswordLayout.inputLayout.requestFocus()
            f.requireActivity().setAdjustResize()

            val otpTimeLeft = f.viewModel.otpTimerHandlingUseCase
                .getOtpTimer(OtpServicesType.cardBalance, cardNumber)
            // A positive remaining time means an OTP for this card is still counting down. The
            // button then shows that countdown, disabled, in Timer style. Otherwise it is primed
            // with the full transfer OTP time.
            if (otpTimeLeft > 0L) {
                f.viewModel.isSyncing = true
                f.binding.timerButton.lbTimerValue = otpTimeLeft.toInt()
                f.binding.timerButton.lbIsEnable = false
                f.binding.timerButton.buttonStyle = ButtonMode.Timer
            } else {
                f.binding.timerButton.lbTimerValue = f.viewModel.otpUseCase.getTransferOtpTime(false).toInt()
                f.binding.timerButton.buttonStyle = ButtonMode.Normal
            }
        }
    }
}
