/*
 * Suspends while collecting the dialog event flow, passing each event to a CardRefundCollector
 * built with 8.
 */
package app.wallet

import com.telnorio.ewano.ui.fragments.wallet.CardRefundFragment

internal class CardRefundAlertCollector(
    private val fragment: CardRefundFragment
) {
    suspend fun run() {
        fragment.viewModel6.dialogEventsFlow.collect(
            CardRefundCollector(fragment, 8)
        )
    }
}
