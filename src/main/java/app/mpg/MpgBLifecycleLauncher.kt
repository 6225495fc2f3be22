/*
 * Collects the view model's requestState into an MpgRequestStateCollector while the fragment's
 * view is at least STARTED; collection is cancelled when the view stops and restarts when it
 * starts again.
 */
package app.mpg

import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.Lifecycle
import com.telnorio.ewano.ui.fragments.mpg.MpgFragment

class MpgBLifecycleLauncher(private val fragment: MpgFragment) {
    suspend fun run() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val input = fragment
            input.viewModel.requestState.collect(MpgRequestStateCollector(fragment))
        }
    }
}
