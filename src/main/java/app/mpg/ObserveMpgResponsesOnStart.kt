/*
 * Feeds payment response states into MpgResponseCollector while the fragment is started;
 * collection restarts after each stop.
 */
package app.mpg

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.mpg.MpgFragment

internal suspend fun MpgFragment.observeMpgResponsesOnStart() {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.thirdResponseState.collect(MpgResponseCollector(this@observeMpgResponsesOnStart))
    }
}
