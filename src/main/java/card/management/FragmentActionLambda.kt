/*
 * Zero-argument callback whose effect depends on scenario. Scenario 0 navigates back. Scenario 1
 * passes the digits of the shown card number to DateUtils.showDialogWithText, then shows a message
 * with the copy string and the error icon. Any other scenario has no side effect and returns the
 * fragment.
 */
package card.management

import app.helpers.extractDigitsNormalized
import app.ui.dialog.DateUtils
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card.EwanoCardManagementFragment

class FragmentActionLambda(val fragment: EwanoCardManagementFragment, val scenario: Int) :
    () -> Any {
    /**
     * The return type is Any so the default branch can hand back the fragment while the other two
     * return Unit.
     */
    override fun invoke(): Any {
        when (scenario) {
            0 -> {
                fragment.navigateBack()
                return Unit
            }
            1 -> {
                DateUtils.showDialogWithText(
                    fragment.requireContext(),
                    fragment.binding.cardNumber.text.toString().extractDigitsNormalized()
                )
                fragment.showMessageWithIcon(
                    R.drawable.ic_error,
                    fragment.getString(R.string.copy)
                )
                return Unit
            }
            else -> {
                return fragment
            }
        }
    }

}
