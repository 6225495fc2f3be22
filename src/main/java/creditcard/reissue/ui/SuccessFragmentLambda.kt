/*
 * Zero-argument callback for the reissue success fragment, whose kind field picks what it does.
 * Kind 0 reads the fragment's parsed arguments and returns Unit after navigating: it goes back
 * when a payment model is present and otherwise goes to the menu action. Any other kind returns
 * the fragment's raw arguments Bundle.
 */
package creditcard.reissue.ui

import androidx.navigation.ActionOnlyNavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.request_new_card.result.SuccessOfCreditCardReissueFragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Kind 0 leaves the result screen; any other kind supplies the fragment's arguments.
class SuccessFragmentLambda(
    private val fragment: SuccessOfCreditCardReissueFragment,
    private val kind: Int,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        val kind = this.kind
        val fragment = this.fragment
        return if (kind == 0) {
            val args: SuccessOfCreditCardReissueFragmentArgs = fragment.args.value
            if (args.paymentModel != null) {
                fragment.navigateBack()
            } else {
                fragment.navigateTo(ActionOnlyNavDirections(R.id.action_to_menu))
            }
            Unit
        } else {
            // A fragment created without arguments makes this throw rather than return null.
            fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        }
    }
}
