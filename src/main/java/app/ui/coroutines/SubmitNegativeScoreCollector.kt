/*
 * A coroutine block that submits the request body through the view model's use case and collects
 * each emitted state with an ActionCallback built from the view model and 2.
 */
package app.ui.coroutines

import com.telnorio.ewano.core.data.source.remote.apiModel.shairad.SubmitNegativeScoreRequestBody
import com.telnorio.ewano.ui.fragments.car.driving_negative_score.DrivingNegativeScoreFragmentVM
import kotlinx.coroutines.CoroutineScope

/**
 * Submits the request body and collects the resulting states.
 */
class SubmitNegativeScoreCollector(
    val vm: DrivingNegativeScoreFragmentVM,
    val requestBody: SubmitNegativeScoreRequestBody
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the returned stream finishes, so the launching coroutine stays
        // busy for the whole submission.
        vm.negativeScoreUseCase
            .submitDriverNegativeScore(requestBody)
            .collect(ActionCallback(vm, 2))
    }
}
