/*
 * Wraps a no-argument action on the origins fragment, chosen by kind, as a Function0 returning
 * Any.
 */
package app.ui.cardorigins

import com.telnorio.ewano.ui.fragments.card_management.origin_cards.CardManagementOriginsFragment
import kotlin.jvm.internal.Lambda

class OriginsFragmentLambda(
    private val fragment: CardManagementOriginsFragment,
    private val kind: Int,
) : Lambda<Any>(0), Function0<Any> {
    /**
     * Kinds 0 and 1 behave the same, reloading the cards and returning Unit.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            fragment.reloadCards()
            Unit
        }
        1 -> {
            fragment.reloadCards()
            Unit
        }
        // Any other kind hands out the fragment itself
        else -> fragment
    }
}
