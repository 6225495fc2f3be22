/*
 * Collects firstResponseState into an MpgXResponseHandler while the fragment's view is at least
 * STARTED, cancelling on stop and restarting on start.
 */
package app.mpg

import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.Lifecycle
import com.telnorio.ewano.ui.fragments.mpg.MpgFragment

class MpgXLifecycleLauncher(private val fragment: MpgFragment) {
    suspend fun run() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.firstResponseState.collect(
                MpgXResponseHandler(fragment)
            )
        }
    }
}
