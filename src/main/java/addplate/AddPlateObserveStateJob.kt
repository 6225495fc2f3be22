/*
 * Feeds view-model events to the state collector with no lifecycle bound, suspending until the
 * flow ends.
 */
package addplate

import com.telnorio.ewano.ui.fragments.car.addPlate.AddPlateFragment

class AddPlateObserveStateJob(private val fragment: AddPlateFragment) {
    suspend fun invoke() {
        fragment.viewModelAdd.events.collect(AddPlateStateCollector(fragment))
    }
}
