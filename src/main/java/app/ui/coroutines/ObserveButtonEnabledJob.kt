/*
 * Collects the view model's form-validity flow and passes each value to ResponseStateCollector
 * variant 0, which enables or disables the confirm button.
 */
package app.ui.coroutines

import com.telnorio.ewano.ui.fragments.car.driving_negative_score.DrivingNegativeScoreFragment

class ObserveButtonEnabledJob(
    private val fragment: DrivingNegativeScoreFragment
) {
    suspend operator fun invoke() {
        fragment.mVM.isFormValid.collect(
            ResponseStateCollector(fragment, 0)
        )
    }
}
