/*
 * Collects the view model's dialog info and passes each entity to ResponseStateCollector variant
 * 1, which shows or hides the info icon.
 */
package app.ui.coroutines

import com.telnorio.ewano.ui.fragments.car.driving_negative_score.DrivingNegativeScoreFragment

class ObserveInfoDialogJob(
    private val fragment: DrivingNegativeScoreFragment
) {
    suspend operator fun invoke() {
        fragment.mVM.dialogInfo.collect(
            ResponseStateCollector(fragment, 1)
        )
    }
}
