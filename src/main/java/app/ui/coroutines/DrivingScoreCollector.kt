/*
 * Passes every toast event the fragment's view model exposes to a ResponseStateCollector built
 * with the fragment and 4.
 */
package app.ui.coroutines

import com.telnorio.ewano.ui.fragments.car.driving_negative_score.DrivingNegativeScoreFragment

class DrivingScoreCollector(
    private val fragment: DrivingNegativeScoreFragment
) {
    suspend fun collect() {
        fragment.mVM.toastEventsReadOnly.collect(ResponseStateCollector(fragment, 4))
    }
}
