/*
 * Wraps one of three actions on a CardIssuanceDoneFragment, chosen by kind each time it is
 * invoked.
 */
package app.credit.cardissuance

import androidx.fragment.app.Fragment
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_issuance_done.CardIssuanceDoneFragment

class CardIssuanceDoneSupplier(
    val fragment: CardIssuanceDoneFragment,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        // 0 navigates back and yields Unit, 1 yields the fragment's arguments Bundle or throws
        // IllegalStateException if it is null, and any other value yields the fragment itself.
        return when (kind) {
            0 -> {
                fragment.navigateBack()
                Unit
            }
            1 -> {
                val e: Fragment = fragment
                e.arguments ?: throw IllegalStateException("Fragment $e has null arguments")
            }
            else -> fragment
        }
    }
}
