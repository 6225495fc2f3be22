/*
 * A coroutine block that passes one response state, which may be null, to the view model's
 * messageEvents through a suspending emit call.
 */
package app.ui.coroutines

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.car.driving_negative_score.DrivingNegativeScoreFragmentVM
import kotlinx.coroutines.CoroutineScope

/**
 * Emits responseState to messageEvents.
 */
class DrivingNegativeScoreMessageEmitter(
    val vm: DrivingNegativeScoreFragmentVM,
    val responseState: ResponseState<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.messageEvents.emit(responseState)
    }
}
