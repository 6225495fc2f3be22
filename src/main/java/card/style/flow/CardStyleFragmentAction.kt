/*
 * Wraps one of the fragment's actions in a no-argument function, picked by a fixed kind number, so
 * callers can keep it as a () -> Any.
 */
package card.style.flow

import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_style.CardIssuanceStyleFragment

// Kinds 0 to 2 run fragment actions; any other kind supplies the fragment itself.
class CardStyleFragmentAction(
    private val fragment: CardIssuanceStyleFragment,
    private val kind: Int,
) : () -> Any {
    /**
     * Action kinds run their method and return Unit, so only the else kind returns a value worth
     * using.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            fragment.onPrimaryAction()
            Unit
        }

        1 -> {
            fragment.onSecondaryAction()
            Unit
        }

        // Kind 2 calls the same method as kind 1.
        2 -> {
            fragment.onSecondaryAction()
            Unit
        }

        else -> fragment
    }
}
