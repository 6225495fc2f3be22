/*
 * Publishes one response state, with any payload type, on the view model's navigationEvents when
 * emit is called from a coroutine.
 */
package app.ui.coroutines

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.car.driving_negative_score.DrivingNegativeScoreFragmentVM

class DrivingResponseStateEmitter(
    private val viewModel: DrivingNegativeScoreFragmentVM,
    private val state: ResponseState<*>
) {
    suspend fun emit() {
        viewModel.navigationEvents.emit(state)
    }
}
