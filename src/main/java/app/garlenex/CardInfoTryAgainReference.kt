/*
 * Sends TryAgainEvent to the view model only on a true input; false is ignored and non-Boolean
 * input throws.
 */
package app.garlenex

import com.telnorio.ewano.ui.fragments.card_to_sheba.CardInfoFragment

internal class CardInfoTryAgainReference(
    private val fragment: CardInfoFragment
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        if (input as Boolean) {
            fragment.viewModel.handleEvent(TryAgainEvent)
        }
    }
}
