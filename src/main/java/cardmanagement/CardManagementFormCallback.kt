package cardmanagement

import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.card_management.add_update.CardManagementAddUpdateFragment
import com.telnorio.ewano.ui.fragments.card_management.add_update.Event

/**
 * Shared callback of the add/update card screen; [kind] selects the reaction.
 */
class CardManagementFormCallback(private val fragment: CardManagementAddUpdateFragment, private val kind: Int) : (Any?) -> Unit {
    /**
     * p1 is cast per kind, so each kind must receive the matching type: String, Boolean or
     * Event.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val s = p1 as String
                val tag = fragment.tagName
                fragment.cardNumber = s
                // Recomputes the submit state from the new card number plus the current postcode
                // and text field values.
                CardManagementAddUpdateFragment.updateSubmitEnabled(fragment, s, fragment.binding.inputPostcode.text.toString(), fragment.binding.textField.textInput.text.toString())
            }
            1 -> {
                val isValid = p1 as Boolean
                fragment.binding.saveBtn.let { BaseFragment.setupViewListener(it) }
            }
            2 -> {
                p1 as Event
                fragment.sendResultAndDismiss()
            }
            3 -> {
                val s = p1 as String
                // A non-empty value shorter than two characters makes substring throw.
                if (s.length > 0) {
                    // Shows the value without its first two characters
                    fragment.binding.inputPostcode.setText(s.substring(2, s.length))
                }
            }
            else -> {
                val s = p1 as String
                if (s.length > 0) {
                    fragment.binding.inputPostcode.setText(s.substring(2, s.length))
                }
            }
        }
    }
}
