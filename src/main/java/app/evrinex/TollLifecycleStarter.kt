package app.evrinex

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.car.tolls.EvriNexFragment

// Collects plate removal results while the lifecycle is at least started
class TollLifecycleStarter(private val fragment: EvriNexFragment) {
    suspend fun invoke() {
        // Collection stops below STARTED and starts again on return, so results are not applied to
        // a stopped view.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val holder = fragment.viewModel.removalHolder
            holder.collect(PlateRemovalCollector(fragment))
        }
    }
}
