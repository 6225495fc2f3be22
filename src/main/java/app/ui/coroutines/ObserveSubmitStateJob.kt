/*
 * Collects the view model's message events and passes each submit response to
 * ResponseStateCollector variant 2, which starts confirmation on success.
 */
package app.ui.coroutines

import com.telnorio.ewano.ui.fragments.car.driving_negative_score.DrivingNegativeScoreFragment

class ObserveSubmitStateJob(
    private val fragment: DrivingNegativeScoreFragment
) {
    suspend operator fun invoke() {
        fragment.mVM.messageEventsReadOnly.collect(
            ResponseStateCollector(fragment, 2)
        )
    }
}
