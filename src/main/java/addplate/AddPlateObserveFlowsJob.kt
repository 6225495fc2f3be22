/*
 * Collects the view model's messages with the OTP state collector only while the fragment's view
 * is at least STARTED. Collection restarts each time the view returns to that state.
 */
package addplate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.car.addPlate.AddPlateFragment

class AddPlateObserveFlowsJob(private val fragment: AddPlateFragment) {
    suspend fun invoke() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModelAdd.messages.collect(AddPlateOtpStateCollector(fragment))
        }
    }
}
