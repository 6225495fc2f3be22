package app.wallet

import com.telnorio.ewano.ui.fragments.wallet.CardRefundFragment

/**
 * Collects the cards loading state of the fragment's view model.
 */
internal class RefundStateCollectLambda(
    private val fragment: CardRefundFragment
) {
    suspend operator fun invoke() {
        // Collection suspends until the cards loading flow completes or the caller is cancelled.
        fragment.viewModel.cardsLoading.collect(CardRefundCollector(fragment, 0))
    }
}
