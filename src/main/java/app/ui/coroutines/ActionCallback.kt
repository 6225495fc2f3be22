package app.ui.coroutines

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.car.driving_negative_score.DrivingNegativeScoreFragmentVM
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands the negative score request states on to the fragment's observers: kind 0 the confirm
 * results, kind 1 the report inquiry results, any other kind the submit results.
 */
class ActionCallback(private val viewModel: DrivingNegativeScoreFragmentVM, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val state = value as ResponseState<*>
        when (kind) {
            0 -> DrivingResponseStateEmitter(viewModel, state).emit()
            1 -> ResponseStateEmitter(viewModel, state).emit()
            else -> viewModel.messageEvents.emit(state)
        }
    }
}
