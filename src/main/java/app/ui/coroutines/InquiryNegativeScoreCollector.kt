/*
 * Runs the negative score inquiry for a national code and inquiry id, passing each emitted value
 * to an ActionCallback built with the view model and 1.
 */
package app.ui.coroutines

import com.telnorio.ewano.ui.fragments.car.driving_negative_score.DrivingNegativeScoreFragmentVM

class InquiryNegativeScoreCollector(
    private val viewModel: DrivingNegativeScoreFragmentVM,
    private val nationalCode: String,
    private val inquiryId: String
) {
    suspend fun collect() {
        viewModel.negativeScoreUseCase.inquiryDriverNegativeScore(nationalCode, inquiryId)
            .collect(ActionCallback(viewModel, 1)
            )
    }
}
