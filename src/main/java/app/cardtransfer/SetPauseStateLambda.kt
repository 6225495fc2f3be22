/*
 * Sets the card-transfer PDP view model's lifecycleState to Pause, the counterpart of
 * SetResumeStateLambda.
 */
package app.cardtransfer

import app.credit.edit.LifecycleState
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragmentVM

class SetPauseStateLambda(private val vm: CardTransferPDPFragmentVM) {
    suspend operator fun invoke() {
        vm.lifecycleState.value = LifecycleState.Pause
    }
}
