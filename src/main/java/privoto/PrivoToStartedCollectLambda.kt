/*
 * Runs state collection while the fragment's view is STARTED, cancelling it when stopped and
 * restarting it on return.
 */
package privoto

import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToFragment

class PrivoToStartedCollectLambda(private val fragment: PrivoToFragment) {
    suspend fun invoke() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED) {
            PrivoToStateCollectLambda(fragment).invoke()
        }
    }
}
