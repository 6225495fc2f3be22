package app.garlenex

import com.telnorio.ewano.ui.fragments.card_to_sheba.CardInfoFragment

/**
 * One handler class serves three callbacks, chosen by kind, and each kind expects a different
 * input type; a wrong type throws ClassCastException.
 */
internal class CardInfoClickHandler(
    private val fragment: CardInfoFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                val event = input as String
                // This first read of the text has no effect; the value actually sent is read again
                // just below.
                fragment.viewBinding.cardNumberInput.getTextValue()
                val viewModel = fragment.viewModel
                val currentText = fragment.viewBinding.cardNumberInput.getTextValue()
                viewModel.handleEvent(UpdateBankCardNumberInput(event, currentText))
            }
            1 -> {
                input as Boolean
                fragment.logTag
            }
            else -> {
                // The action button is enabled only while the flag is false.
                val dismissed = input as Boolean
                fragment.logTag
                fragment.viewBinding.actionButton.setButtonState(dismissed.not(), true, true)
            }
        }
    }
}
