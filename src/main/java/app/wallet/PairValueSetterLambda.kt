package app.wallet

import com.telnorio.ewano.ui.fragments.wallet.CardRefundFragment

/**
 * Puts the first value of the pair into the refund amount field.
 */
internal class PairValueSetterLambda(
    private val fragment: CardRefundFragment,
    private val pair: Pair<*, *>
) {
    suspend operator fun invoke() {
        val mutableStateFlow = fragment.viewModel.refundAmount
        // The first element is assigned unchecked; a value that is not the flow's element type
        // fails only when it is read.
        mutableStateFlow.value = pair.first
    }
}
