/*
 * Sets the card-transfer PDP view model's lifecycleState to Resume, the counterpart of
 * SetPauseStateLambda.
 */
package app.cardtransfer

import app.credit.edit.LifecycleState
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragmentVM

class SetResumeStateLambda(private val vm: CardTransferPDPFragmentVM) {
    suspend operator fun invoke() {
        vm.lifecycleState.value = LifecycleState.Resume
    }
}
