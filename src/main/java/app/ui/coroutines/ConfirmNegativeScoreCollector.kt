/*
 * Runs the confirm call for one driver's negative score and passes each value the resulting flow
 * emits to an ActionCallback built with the view model and 0.
 */
package app.ui.coroutines

import com.telnorio.ewano.core.data.source.remote.apiModel.shairad.ConfirmNegativeScoreRequestBody
import com.telnorio.ewano.ui.fragments.car.driving_negative_score.DrivingNegativeScoreFragmentVM

class ConfirmNegativeScoreCollector(
    private val viewModel: DrivingNegativeScoreFragmentVM,
    private val driverId: String,
    private val scoreId: String,
    private val requestBody: ConfirmNegativeScoreRequestBody
) {
    suspend fun collect() {
        viewModel.negativeScoreUseCase.confirmDriverNegativeScore(driverId, scoreId, requestBody)
            .collect(ActionCallback(viewModel, 0)
            )
    }
}
