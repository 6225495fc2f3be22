package app.wallet

import com.telnorio.ewano.ui.fragments.wallet.CardRefundFragment

/**
 * Clears the refund amount field of the fragment's view model.
 */
internal class RefundFieldResetLambda(
    private val fragment: CardRefundFragment
) {
    suspend operator fun invoke() {
        val mutableStateFlow = fragment.viewModel.refundAmount
        // An empty string clears the field rather than null, so collectors of refundAmount always
        // receive a String.
        mutableStateFlow.value = ""
    }
}
