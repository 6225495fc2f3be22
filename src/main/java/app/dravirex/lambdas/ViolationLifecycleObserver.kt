package app.dravirex.lambdas

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.car.vehicle_violation.DraviRexFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [FragmentStartedBlock] whenever the fragment's view lifecycle is at least STARTED.
 */
class ViolationLifecycleObserver(private val fragment: DraviRexFragment) {
    suspend operator fun CoroutineScope.invoke() {
        // repeatOnLifecycle suspends until the view lifecycle is destroyed, restarting the block
        // on each STARTED and cancelling it on STOPPED.
        fragment.viewLifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            FragmentStartedBlock(fragment),
        )
    }
}
