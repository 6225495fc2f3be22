/*
 * Wraps three unrelated actions on an IbanReceiptFragment behind one no-argument callback, chosen
 * by the kind code fixed at construction.
 */
package app.iban.receipt

import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.ibn.IbanReceiptFragment

class IbanReceiptCallback(
    val fragment: IbanReceiptFragment,
    val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        // Kind 0 navigates to the IBAN home destination and yields Unit. Kind 1 returns non-null
        // arguments or throws. Any other kind returns the fragment.
        return when (kind) {
            0 -> {
                fragment.navigateTo(
                    androidx.navigation.ActionOnlyNavDirections(R.id.action_ibanReceiptFragment_to_ibanHomeFragment)
                )
                Unit
            }
            1 -> {
                fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            else -> fragment
        }
    }
}
