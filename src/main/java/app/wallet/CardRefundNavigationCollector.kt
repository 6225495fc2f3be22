/*
 * Suspends while collecting the navigation event flow, passing each event to a CardRefundCollector
 * built with 7.
 */
package app.wallet

import com.telnorio.ewano.ui.fragments.wallet.CardRefundFragment

internal class CardRefundNavigationCollector(
    private val fragment: CardRefundFragment
) {
    suspend fun run() {
        fragment.viewModel6.navigationEventsFlow.collect(
            CardRefundCollector(fragment, 7)
        )
    }
}
