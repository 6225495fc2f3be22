/*
 * Collects banner updates only while the view is STARTED, cancelling on stop and restarting on the
 * next start.
 */
package home.navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragment

suspend fun HomeHostFragment.collectWhileStarted() {
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectHomeFragmentUpdates()
    }
}
