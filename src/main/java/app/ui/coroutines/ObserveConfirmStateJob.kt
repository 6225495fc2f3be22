/*
 * Collects the view model's navigation events and passes each confirm response to
 * ResponseStateCollector variant 3, which navigates to the report or requests it again.
 */
package app.ui.coroutines

import com.telnorio.ewano.ui.fragments.car.driving_negative_score.DrivingNegativeScoreFragment

class ObserveConfirmStateJob(
    private val fragment: DrivingNegativeScoreFragment
) {
    suspend operator fun invoke() {
        fragment.mVM.navigationEventsReadOnly.collect(
            ResponseStateCollector(fragment, 3)
        )
    }
}
