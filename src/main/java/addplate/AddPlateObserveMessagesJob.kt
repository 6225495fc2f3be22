/*
 * Feeds every form-state emission to an event collector built with mode 2. invoke suspends until
 * that flow completes.
 */
package addplate

import cylavan.nav.AddPlateEventCollector
import com.telnorio.ewano.ui.fragments.car.addPlate.AddPlateFragment

class AddPlateObserveMessagesJob(private val fragment: AddPlateFragment) {
    suspend fun invoke() {
        fragment.viewModelAdd.formState.collect(
            AddPlateEventCollector(fragment, 2)
        )
    }
}
