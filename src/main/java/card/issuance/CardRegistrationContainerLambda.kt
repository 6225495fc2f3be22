/*
 * Wraps one of several actions on a CardRegistrationContainerFragment as a no-argument function
 * returning Any. The action is chosen by the integer code fixed at construction.
 */
package card.issuance

import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.registration_container.CardRegistrationContainerFragment

import app.ui.dialog.DialogHelper

import app.feedback.CreditSupportAction

import java.lang.ref.WeakReference


// 0 and 1 go back a page, 2 shows the permission dialog, 3 returns the fragment's arguments,
// anything else returns the fragment itself.
class CardRegistrationContainerLambda (
    val fragment: CardRegistrationContainerFragment,
    val action: Int
) : Function0<Any> {
    /**
     * Branches that only cause a side effect return Unit; only code 3 and unmatched codes return
     * an object.
     */
    override fun invoke(): Any {
        val fragment = this.fragment
        return when (action) {
            0 -> {
                CardRegistrationContainerFragment.goToPreviousPage(fragment)
                Unit
            }

            1 -> {
                CardRegistrationContainerFragment.goToPreviousPage(fragment)
                Unit
            }

            2 -> {
                // The dialog receives the context through a WeakReference, and its four texts are
                // read from string resources before the call. CreditSupportAction with code 8 is
                // passed as its last argument.
                val reference = WeakReference(fragment.requireContext())
                val title = fragment.getString(R.string.permission_title)
                val message = fragment.getString(R.string.read_sms_permission_msg)
                val positive = fragment.getString(R.string.enable)
                val negative = fragment.getString(R.string.disable)
                DialogHelper.showDialog(
                    reference,
                    title,
                    message,
                    positive,
                    negative,
                    false,
                    CreditSupportAction(fragment, 8)
                )
                Unit
            }

            3 -> {
                val arguments = fragment.arguments
                // When no arguments were set, this throws IllegalStateException naming the
                // fragment, so this branch never returns null.
                if (arguments == null) {
                    throw IllegalStateException( "Fragment $fragment has null arguments" )
                }
                arguments
            }
            else -> {
                fragment
            }
        }
    }
}
