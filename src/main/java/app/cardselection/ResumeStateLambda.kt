/*
 * Suspend block that sets the transfer hub view model's state to Resume, the counterpart of
 * PauseStateLambda writing Pause.
 */
package app.cardselection

import app.credit.edit.LifecycleState as PauseResumeState
import com.telnorio.ewano.ui.bottom_sheet.CardTransferHubBSHVm
import kotlinx.coroutines.CoroutineScope

internal class ResumeStateLambda(private val vm: CardTransferHubBSHVm) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.state.value = PauseResumeState.Resume
    }
}
