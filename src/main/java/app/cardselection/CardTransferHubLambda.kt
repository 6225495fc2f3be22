/*
 * Exposes the hub sheet's actions as one no-argument function chosen by an integer code: 0 and 1
 * start adding a card, 2 resets the source fragment and closes, 3 builds the card list adapter,
 * and any other code returns the hub itself.
 */
package app.cardselection

import android.util.SparseArray
import app.ui.delegates.DelegateAdapter
import bankcard.BankCardCompactAdapter
import com.telnorio.ewano.ui.bottom_sheet.CardTransferHubBSH

// Lambdas of the card transfer hub sheet, picked by [action]
class CardTransferHubLambda(
    private val hub: CardTransferHubBSH,
    private val action: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (action) {
            0 -> {
                hub.viewModel.addCard()
                return Unit
            }

            1 -> {
                hub.viewModel.addCard()
                return Unit
            }

            2 -> {
                val fragment = hub.sourceFragment
                // Without a source fragment the hub state is left alone, but the sheet is still
                // dismissed.
                if (fragment != null) {
                    fragment.viewModel.setHubState(false, false)
                }
                hub.dismissSheet()
                return Unit
            }

            3 -> {
                val delegates = SparseArray<Any>()
                val context = hub.requireContext()
                val sharedSecretKey = hub.viewModel.cardUseCase.getSharedSecretKey()
                // Card clicks in the list go to hub::onCardClick; this adapter is the sole
                // delegate, under key 0.
                val delegateAdapter = BankCardCompactAdapter(context, sharedSecretKey, hub::onCardClick)
                delegates.put(0, delegateAdapter)
                return DelegateAdapter(delegates)
            }

            else -> return hub
        }
    }
}
