/*
 * Suspends while collecting the bank cards state, passing each value to a CardRefundCollector
 * built with 6.
 */
package app.wallet

import com.telnorio.ewano.ui.fragments.wallet.CardRefundFragment

internal class CardRefundBankCardsCollector(
    private val fragment: CardRefundFragment
) {
    suspend fun run() {
        fragment.viewModel6.bankCardsState
            .collect(CardRefundCollector(fragment, 6))
    }
}
