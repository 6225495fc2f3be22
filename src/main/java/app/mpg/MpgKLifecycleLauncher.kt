/*
 * While the fragment's view is at least STARTED, collects addPlateEvents with an
 * AddPlateEventCollector built from the fragment and 23, cancelling on stop and restarting on
 * start.
 */
package app.mpg

import cylavan.nav.AddPlateEventCollector
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.Lifecycle
import com.telnorio.ewano.ui.fragments.mpg.MpgFragment

class MpgKLifecycleLauncher(private val fragment: MpgFragment) {
    suspend fun run() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.addPlateEvents.collect(
                AddPlateEventCollector(fragment, 23)
            )
        }
    }
}
