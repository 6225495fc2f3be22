/*
 * Publishes one response state on the view model's toastEvents, where DrivingResponseStateEmitter
 * targets navigationEvents instead.
 */
package app.ui.coroutines

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.car.driving_negative_score.DrivingNegativeScoreFragmentVM

class ResponseStateEmitter(
    private val viewModel: DrivingNegativeScoreFragmentVM,
    private val state: ResponseState<*>
) {

    suspend fun emit(){
        viewModel.toastEvents.emit(state)
    }
}
