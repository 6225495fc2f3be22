/*
 * Copies the view model's pending text into its flow so that collectors of the flow receive it.
 */
package app.cardtransfer

import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragmentVM

class ApplyPendingTextLambda(private val vm: CardTransferPDPFragmentVM) {
    suspend operator fun invoke() {
        vm.pendingTextFlow.value = vm.pendingText
    }
}
