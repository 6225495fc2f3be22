/*
 * Runs one fragment action picked by the kind fixed at construction: 0 and 1 send clear-selection
 * and reset-cards events to the view model and return Unit, 2 returns the fragment's arguments or
 * throws IllegalStateException when they are null, and any other kind returns the fragment itself.
 */
package app.garlenex

import androidx.fragment.app.Fragment
import com.telnorio.ewano.ui.fragments.card_to_sheba.CardInfoFragment

internal class CardInfoActionLambda(
    private val fragment: CardInfoFragment,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                fragment.viewModel.handleEvent(ClearSelectionEvent)
                return Unit
            }
            1 -> {
                fragment.viewModel.handleEvent(ResetCardsEvent)
                return Unit
            }
            2 -> {
                val frag = fragment as Fragment
                return frag.arguments ?: throw IllegalStateException("Fragment $frag has null arguments")
            }
            else -> {
                return fragment
            }
        }
    }
}
